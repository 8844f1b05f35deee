// Stand-in for AndEngine's FontManager (the renderer can't be had here): no fonts are drawn.
package org.andengine.opengl.font;

public class FontManager {
}
