// Stand-in for the renderer's pixel data: only its format names are used.
package l1;

public class j_2 {
	public enum c_2 {
		RGB565;
	}
}
