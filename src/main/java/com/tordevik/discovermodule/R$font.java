/*
 * Int ids of two font resources, loaded through ResourcesCompat.getFont.
 */
package com.tordevik.discovermodule;

public final class R$font {
	public static final int cai_051=0x7f090000;
	public static final int din=0x7f090001;
	private R$font() {}
}
