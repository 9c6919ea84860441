package h1;

import k1.a_2;

public class f_2 {
	/** The root of the app's assets. */
	public static a_2 e;
}
