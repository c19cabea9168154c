/*
 * Immutable set of four double edges named top, bottom, left and right, with value equality. No
 * check relates the edges to each other, so any ordering or NaN is accepted.
 */
package ai.model;

public final class Dimension {

  public final double top;

  public final double bottom;

  public final double left;

  public final double right;

  public Dimension(double top, double bottom, double left, double right) {
    this.top = top;
    this.bottom = bottom;
    this.left = left;
    this.right = right;
  }

  public final double getBottom() {
    return this.bottom;
  }

  public final double getLeft() {
    return this.left;
  }

  public final double getRight() {
    return this.right;
  }

  public final double getTop() {
    return this.top;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Dimension)) return false;
    Dimension that = (Dimension) other;
    // Comparing with Double.compare rather than == lets NaN match itself and keeps 0.0 apart from
    // -0.0, in line with Double.hashCode.
    if (Double.compare(this.top, that.top) != 0) return false;
    if (Double.compare(this.bottom, that.bottom) != 0) return false;
    if (Double.compare(this.left, that.left) != 0) return false;
    if (Double.compare(this.right, that.right) != 0) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hash;
    // Example: all four edges 0.0 hash to 0, since Double.hashCode(0.0) is 0; -0.0 on any single
    // edge gives a nonzero hash.
    hash = Double.hashCode(this.top) * 31;
    hash += Double.hashCode(this.bottom);
    hash = hash * 31 + Double.hashCode(this.left);
    hash = hash * 31 + Double.hashCode(this.right);
    return hash;
  }

  @Override
  public String toString() {
    return "Dimension(top=" + this.top + ", bottom=" + this.bottom + ", left=" + this.left + ", right=" +
        this.right + ")";
  }
}
