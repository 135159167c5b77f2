/*
 * Implements the RC4 stream cipher. The constructor builds a 256-byte permutation from the key,
 * and crypt XORs input bytes with a keystream drawn from that permutation. The permutation and the
 * indices i and j carry over between calls, so one instance yields one continuous keystream.
 * Encrypting and then decrypting therefore needs two instances built from the same key, as main
 * does. Encryption and decryption are the same XOR operation.
 */
package app.core;

public class Rc4Cipher {
    private final byte sBox[];
    private int i;
    private int j;

    public Rc4Cipher(byte[] key) {
        sBox = new byte[256];
        for (int i = 0; i < 256; i++) {
            sBox[i] = (byte) i;
        }
        int j = 0;
        // Each round mixes in one key byte, cycling through the key, so an 8-byte key is used 32
        // times. An empty key makes i % key.length throw ArithmeticException.
        for (int i = 0; i < 256; i++) {
            j = (j
                    + (sBox[i] & 0xFF)
                    + (key[i % key.length] & 0xFF)) & 0xFF;
            byte temp = sBox[i];  //调换数组中的值，完成256次换位
            sBox[i] = sBox[j];
            sBox[j] = temp;
        }
    }


    public int crypt(byte[] data, int inOffset, byte[] result,
                     int outOffset, int len) {
        // Works on local copies of i and j and writes them back after the loop, so the next call
        // continues the keystream. Both arrays must hold len bytes from their offsets. Returns 0
        // in every case.
        int i = this.i;
        int j = this.j;
        byte[] sBox = this.sBox;

        for (int count = 0; count < len; count++) {
            i = (i + 1) & 0xFF;
            j = (j + (sBox[i] & 0xFF)) & 0xFF;
            byte temp = sBox[i];
            sBox[i] = sBox[j];
            sBox[j] = temp;
            byte k = sBox[((sBox[i] & 0xFF)
                    + (sBox[j] & 0xFF)) & 0xFF];
            result[outOffset + count] =
                    (byte) ((data[inOffset + count] & 0xFF) ^ k);
        }
        this.i = i;
        this.j = j;
        return 0;
    }


    public int processStream(byte[] data, int inOffset,
                             byte[] result, int outOffset, int len) {
        return crypt(data, inOffset, result, outOffset, len);
    }


    public byte[] encrypt(byte[] data) {
        byte[] encryData = new byte[data.length];
        crypt(data, 0, encryData, 0, data.length);
        return encryData;
    }


    public byte[] decrypt(byte[] data) {
        byte[] decryData = new byte[data.length];
        processStream(data, 0, decryData, 0, data.length);
        return decryData;
    }

    //测试
    public static void main(String[] args) {

        Rc4Cipher app = new Rc4Cipher("12345678".getBytes());

        byte[] data = "sample@example".getBytes();   //加密数据

        byte[] encryResult = app.encrypt(data);  //加密

        app = new Rc4Cipher("12345678".getBytes());   //必须重新初始化

        byte[] decryResult = app.decrypt(encryResult);  //解密

        System.out.println(new String(decryResult));

    }
}
