// Stand-in for AndEngine's VertexBufferObjectManager (the renderer can't be had here): no buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
