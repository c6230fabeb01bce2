/*
 * A plain holder of the scale settings, filled by its setters and read and written by field name
 * through reflection in AuraBackup_2. Its field names are the keys of the backup's CONF lines:
 * renaming or removing a field makes older files fail to import, while a new field keeps its
 * default when a file lacks it.
 */
package AuraBackup;

/**
 * The settings of an Aura scale held in its backup: company, accumulators, programming code,
 * display, communication, barcodes and printer. AuraBackup_2 writes and reads every field by name.
 */
public class Configuracion {

	/**
	 * Strings start as "" so an export never writes null for them.
	 */
	String nombreEmpresa = "", direccionEmpresa = "";
	/**
	 * Weight and amount pairs per accumulator, kept as plain ints with no unit conversion here.
	 */
	int acumGeneralPeso, acumGeneralImporte, acumPeempaquePeso, acumPeempaqueImporte, acumOpSinPluPeso, acumOpSinPluImporte;
	int acumVendedor1Peso, acumVendedor1Importe, acumVendedor2Peso, acumVendedor2Importe, acumVendedor3Peso, acumVendedor3Importe;
	int claveProgramacion, codigoSumas, numeroBalanza, brilloDisplay;
	int tiempoBajoConsumo;	// segundos
	int tipoComunicacion, puertoComunicacion;
	/**
	 * Every field must be an int, a boolean or a String, the only types the import converts from
	 * text.
	 */
	int digitosInicioPesables, digitosInicioNoPesables, digitosInicioPesablesPlt, formatoCodBar;
	/**
	 * Written as true/false and read back with Boolean.valueOf, so any other text reads as false.
	 */
	boolean pesoEnCodBarPesables, unidadesEnCodBarNoPesables;
	/**
	 * Numbers keep their default of 0 when a backup lacks their line.
	 */
	int tipoImpresorSeteado, numeroTicket, pesoAlarma, verifLimInf, verifLimSup, cantidadPiesasMuestra;
	/**
	 * Exported verbatim after the '=', and read back whole because the import splits only at the
	 * first '='.
	 */
	String formatoCodBarPersPesables = "", formatoCodBarPersUnitarios = "", formatoCodBarPersSuma = "", formatoCodBarPersPesablesPlt = "";

	/**
	 * Getters cover only some settings; the others are read only by field access within the
	 * package, as the reflective export does.
	 */
	public String getNombreEmpresa(){return nombreEmpresa;}
	public String getDireccionEmpresa(){return direccionEmpresa;}
	public int getBrilloDisplay(){return brilloDisplay;}
	public int getClaveProgramacion(){return claveProgramacion;}
	public int getTiempoBajoConsumo(){return tiempoBajoConsumo;}
	public int getTipoImpresorSeteado(){return tipoImpresorSeteado;}
	public int getDigitosInicioPesables(){return digitosInicioPesables;}
	public int getDigitosInicioPesablesPlt(){return digitosInicioPesablesPlt;}
	public int getDigitosInicioNoPesables(){return digitosInicioNoPesables;}
	public int getFormatoCodBar(){return formatoCodBar;}
	public int getNumeroBalanza(){return numeroBalanza;}
	public boolean isPesoEnCodBarPesables(){return pesoEnCodBarPesables;}
	public boolean isUnidadesEnCodBarNoPesables(){return unidadesEnCodBarNoPesables;}

	/**
	 * Setters store the value without checks. A null String set here would be exported as the text
	 * null.
	 */
	public void setNombreEmpresa(String v){nombreEmpresa = v;}
	public void setDireccionEmpresa(String v){direccionEmpresa = v;}
	public void setAcumGeneralPeso(int v){acumGeneralPeso = v;}
	public void setAcumGeneralImporte(int v){acumGeneralImporte = v;}
	public void setAcumPeempaquePeso(int v){acumPeempaquePeso = v;}
	public void setAcumPeempaqueImporte(int v){acumPeempaqueImporte = v;}
	public void setAcumOpSinPluPeso(int v){acumOpSinPluPeso = v;}
	public void setAcumOpSinPluImporte(int v){acumOpSinPluImporte = v;}
	public void setAcumVendedor1Peso(int v){acumVendedor1Peso = v;}
	public void setAcumVendedor1Importe(int v){acumVendedor1Importe = v;}
	public void setAcumVendedor2Peso(int v){acumVendedor2Peso = v;}
	public void setAcumVendedor2Importe(int v){acumVendedor2Importe = v;}
	public void setAcumVendedor3Peso(int v){acumVendedor3Peso = v;}
	public void setAcumVendedor3Importe(int v){acumVendedor3Importe = v;}
	public void setClaveProgramacion(int v){claveProgramacion = v;}
	public void setCodigoSumas(int v){codigoSumas = v;}
	public void setNumeroBalanza(int v){numeroBalanza = v;}
	public void setBrilloDisplay(int v){brilloDisplay = v;}
	public void setTiempoBajoConsumo(int v){tiempoBajoConsumo = v;}
	public void setTipoComunicacion(int v){tipoComunicacion = v;}
	public void setPuertoComunicacion(int v){puertoComunicacion = v;}
	public void setDigitosInicioPesables(int v){digitosInicioPesables = v;}
	public void setPesoEnCodBarPesables(boolean v){pesoEnCodBarPesables = v;}
	public void setDigitosInicioNoPesables(int v){digitosInicioNoPesables = v;}
	public void setUnidadesEnCodBarNoPesables(boolean v){unidadesEnCodBarNoPesables = v;}
	public void setFormatoCodBar(int v){formatoCodBar = v;}
	public void setDigitosInicioPesablesPlt(int v){digitosInicioPesablesPlt = v;}
	public void setTipoImpresorSeteado(int v){tipoImpresorSeteado = v;}
	public void setNumeroTicket(int v){numeroTicket = v;}
	public void setPesoAlarma(int v){pesoAlarma = v;}
	public void setVerifLimInf(int v){verifLimInf = v;}
	public void setVerifLimSup(int v){verifLimSup = v;}
	public void setCantidadPiesasMuestra(int v){cantidadPiesasMuestra = v;}
	public void setFormatoCodBarPersPesables(String v){formatoCodBarPersPesables = v;}
	public void setFormatoCodBarPersUnitarios(String v){formatoCodBarPersUnitarios = v;}
	public void setFormatoCodBarPersSuma(String v){formatoCodBarPersSuma = v;}
	public void setFormatoCodBarPersPesablesPlt(String v){formatoCodBarPersPesablesPlt = v;}
}
