/*
 * Returns an uppercase index letter for a name from its first character. Latin letters are
 * uppercased directly. A common Han character is mapped through pinyin4j to the first letter of
 * its first toneless uppercase reading. Anything else yields a space.
 */
package app.core;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinInitials {
    public static char initialOf(String name) {
        // Null, empty or whitespace-only names give ' '. The trim is only for this check, so " a"
        // starts with a space and also gives ' '.
        if (name != null && name.trim().length() != 0) {
            char ch = name.toCharArray()[0];
            if (Character.isUpperCase(ch)) {
                return ch;
            } else {
                if (Character.isLowerCase(ch)) {
                    return Character.toUpperCase(ch);
                } else {
                    HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
                    format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
                    format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
                    String s = String.valueOf(ch);
                    // Covers only the basic CJK block U+4E00–U+9FA5; a digit such as '3' falls
                    // through to ' '.
                    if (s.matches("[\\u4E00-\\u9FA5]+")) {
                        char outpus = ' ';
                        try {
                            String[] output = PinyinHelper.toHanyuPinyinStringArray(ch, format);
                            // A character with several readings returns several strings; only the
                            // first is used. Failure or a null result leaves the space.
                            if (output != null && output[0] != null) {
                                outpus = output[0].charAt(0);
                            }
                        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                        }
                        return outpus;
                    }
                }
            }
        }
        return ' ';
    }
}
