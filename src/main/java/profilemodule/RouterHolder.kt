package profilemodule

class RouterHolder {
	/**
	 * Subject holding routers of type yd.f_2; nothing in this class reads or writes it.
	 */
	private val routerSubject = yd.b_2.a<yd.f_2>()
}
