// A plain stand-in for the Rajawali 3D engine, which no registry serves: plain objects, no GL.
package rajawali.lights;

public class DirectionalLight extends ALight {
    /** Drawing nothing, the stand-in keeps no direction. */
    public DirectionalLight(float xDir, float yDir, float zDir) {
    }
}
