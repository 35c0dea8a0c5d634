// Stand-in for AndEngine: owns the GL vertex buffers of the sprites. The stand-in draws nothing,
// so it holds none.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
