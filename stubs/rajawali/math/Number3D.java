// A plain stand-in for the Rajawali 3D engine, which no registry serves: plain objects, no GL.
package rajawali.math;

public class Number3D {
    public enum Axis { X, Y, Z }

    /**
     * These fields are final here and every operation returns a new vector, whereas Rajawali's
     * Number3D changes itself in place.
     */
    public final float x;
    public final float y;
    public final float z;

    public Number3D(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Number3D(double x, double y, double z) {
        this((float) x, (float) y, (float) z);
    }

    public Number3D add(Number3D other) {
        return new Number3D(this.x + other.x, this.y + other.y, this.z + other.z);
    }

    public Number3D subtract(Number3D other) {
        return new Number3D(this.x - other.x, this.y - other.y, this.z - other.z);
    }

    public Number3D multiply(float factor) {
        return new Number3D(this.x * factor, this.y * factor, this.z * factor);
    }

    public float dot(Number3D other) {
        return this.x * other.x + this.y * other.y + this.z * other.z;
    }

    public Number3D cross(Number3D other) {
        return new Number3D(this.y * other.z - this.z * other.y, this.z * other.x - this.x * other.z, this.x * other.y - this.y * other.x);
    }

    public Number3D normalize() {
        return multiply(1.0f / (float) Math.sqrt(dot(this)));
    }

    /** Turns this point about the axis, counter-clockwise seen from its tip. */
    public Number3D rotate(Axis axis, double degrees) {
        double c = Math.cos(Math.toRadians(degrees));
        double s = Math.sin(Math.toRadians(degrees));
        switch (axis) {
            case X:
                return new Number3D(this.x, c * this.y - s * this.z, s * this.y + c * this.z);
            case Y:
                return new Number3D(c * this.x + s * this.z, this.y, c * this.z - s * this.x);
            default:
                return new Number3D(c * this.x - s * this.y, s * this.x + c * this.y, this.z);
        }
    }
}
