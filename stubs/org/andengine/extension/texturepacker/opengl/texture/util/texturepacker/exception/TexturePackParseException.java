// Stand-in for AndEngine's TexturePackParseException (the engine can't be had here).
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception;

public class TexturePackParseException extends Exception {

	public TexturePackParseException(Throwable pThrowable) {
		super(pThrowable);
	}
}
