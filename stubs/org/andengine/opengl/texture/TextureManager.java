// Stand-in for AndEngine: hands textures to the GPU. The stand-in has no GPU, so it holds nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
