// Stand-in for the GL context: the calls are accepted and draw nothing.
package render;

public class GL {
	public void glClearColor(float red, float green, float blue, float alpha) {
	}

	public void glClear(int mask) {
	}
}
