/*
 * Adds an int size to a named value and formats both into a bracketed description string.
 */
package app.core;

public abstract class DescribedValue extends NamedValue {
	private final int size;
	
	DescribedValue(String content, int size)
	{
		super(content);
		this.size = size;
	}

  protected String describe(String s) {
    return new StringBuffer().append("[").append(super.toString()).append(s).append("'").append(size).append("']").toString();
  }

  /**
   * Returns the stored int size widened to a double.
   */
  public double getSize() {
    return size;
  }
}
