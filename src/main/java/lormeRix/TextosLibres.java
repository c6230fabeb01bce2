package lormeRix;

/** Free texts (TextosLibres): lines of text kept under a code and sent to the scales. */
public class TextosLibres {

	/** Lines a free text may hold: rows 1 to 16 general text and 17 to 22 allergens (BR avanzado). */
	public static int MAX_RENGLONES_TXT_LIBRES = 22;
}
