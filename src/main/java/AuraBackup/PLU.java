/*
 * Values are set by the constructor and read through getters; AuraBackup_2, in the same package,
 * reads the fields directly to export them.
 */
package AuraBackup;

/**
 * One PLU of an Aura scale backup: memory number (the PLU number), name, code, weighable or not,
 * price (price x price factor), tare (tare x weight factor) and validity in days.
 */
public class PLU {

	int numeroMemoria, codigo, precio, tara, validez;
	String nombre;
	boolean pesable;
	// Dos campos más del registro; la exportación los pasa siempre en 0.
	int dato1, dato2;

	/**
	 * The parameter order differs from the file columns: the name comes second here but last in a
	 * PLUS line.
	 */
	public PLU(int numeroMemoria, String nombre, int codigo, boolean pesable, int precio, int tara, int validez, int dato1, int dato2){
		this.numeroMemoria = numeroMemoria;
		this.nombre = nombre;
		this.codigo = codigo;
		this.pesable = pesable;
		this.precio = precio;
		this.tara = tara;
		this.validez = validez;
		this.dato1 = dato1;
		this.dato2 = dato2;
	}

	public int getNumeroMemoria(){return numeroMemoria;}
	public String getNombre(){return nombre;}
	public int getCodigo(){return codigo;}
	public boolean isPesable(){return pesable;}
	public int getPrecio(){return precio;}
	public int getTara(){return tara;}
	public int getValidez(){return validez;}

	/* "" para una memoria vacía (número 0). */
	public String toString(){
		// Joins number and name with a space, so 12 and "QUESO" give "12 QUESO".
		return numeroMemoria == 0 ? "" : numeroMemoria + " " + nombre;
	}
}
