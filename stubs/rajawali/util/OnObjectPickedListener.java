// A plain stand-in for the Rajawali 3D engine, which no registry serves: plain objects, no GL.
package rajawali.util;

import rajawali.BaseObject3D;

public interface OnObjectPickedListener {
    void onObjectPicked(BaseObject3D object);
}
