/*
 * Holds the memory number of one key, set once by the constructor, with the bare number as its
 * text form.
 */
package AuraBackup;

/**
 * One direct key of an Aura scale backup: the memory number (PLU number) the key calls, 0 for a
 * free key.
 */
public class TDR {

	int numeroMemoria;

	public TDR(int numeroMemoria){
		this.numeroMemoria = numeroMemoria;
	}

	public int getNumeroMemoria(){return numeroMemoria;}

	/* "" para una tecla libre. */
	public String toString(){
		return numeroMemoria == 0 ? "" : String.valueOf(numeroMemoria);
	}
}
