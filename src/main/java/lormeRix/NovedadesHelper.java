/*
 * Decides whether an imported row differs from the stored one by comparing only selected field
 * indexes, choosing the comparison from the type stored at
 * ModeloDeDatos.ModeloDatos[entity][field][1]. Strings compare trimmed, integers and decimals
 * compare numerically, booleans compare through a set of recognised tokens, and any other type
 * uses equals. A single differing field, or any exception, reports a change.
 */
package lormeRix;

import java.math.BigDecimal;
import java.util.List;

public class NovedadesHelper {
    private final List<Integer> fieldIndexes;
    private final Integer entityIndex;
    /**
     * At least one field index is required; the entity index selects the type table used for every
     * comparison.
     */
    public NovedadesHelper(Integer indiceEntidad, List<Integer> indiceCampos) {
        if (indiceCampos == null || indiceCampos.isEmpty()) {
            throw new IllegalArgumentException("La lista de indices no puede ser null o vacia");
        }
        fieldIndexes = indiceCampos;
        entityIndex = indiceEntidad;
    }

    /**
     * A missing stored row is a change and a missing imported row is not; indexes outside either
     * array are skipped, and any exception, such as a failed String cast, counts as a change.
     */
    public boolean esNovedad(Object[] pluExistente, Object[] pluImportado) {
        try {
            if (pluExistente == null) return true;
            if (pluImportado == null) return false;
            for (Integer index : fieldIndexes) {
                if (index >= 0 && index < pluExistente.length && index < pluImportado.length) {
                    var valorExistente = pluExistente[index];
                    var valorImportado = pluImportado[index];
                    var tipoDato = ModeloDeDatos.ModeloDatos[entityIndex][index][1];
                    if (!sonIguales(valorExistente, valorImportado, tipoDato)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            System.out.println("NovedadesHelper -> Novedad por excepcion");
            return true;
        }
    }

    private boolean sonIguales(Object valorExistente, Object valorImportado, String tipoDato) {
        if (valorExistente == null && valorImportado == null) return true;
        // A blank imported number is stored as NULL, so a null value counts as blank.
        if (valorExistente == null) valorExistente = "";
        if (valorImportado == null) valorImportado = "";
        // Both values are cast to String, so a non-string value with this type throws and
        // esNovedad reports a change.
        if (tipoDato.equals(ModeloDeDatos.T_STR)) {
            return ((String) valorExistente).trim().equals(((String) valorImportado).trim());
        } else if (tipoDato.equals(ModeloDeDatos.T_INT)) {
            return sonEnterosIguales(String.valueOf(valorExistente), String.valueOf(valorImportado));
        } else if (tipoDato.equals(ModeloDeDatos.T_DEC)) {
            return sonDecimalesIguales(String.valueOf(valorExistente), String.valueOf(valorImportado));
        } else if (tipoDato.equals(ModeloDeDatos.T_BOO)) {
            return sonBooleanosIguales(String.valueOf(valorExistente), String.valueOf(valorImportado));
        } else {
            return valorExistente.equals(valorImportado);
        }
    }

    private boolean sonEnterosIguales(String int1, String int2) {
		// Compared as decimals: surrounding spaces and leading zeros are ignored, and two blank
		// values are equal.
		return sonDecimalesIguales(int1, int2);
    }

    /**
     * Both blank is equal, exactly one blank differs; otherwise compareTo ignores scale, so "1.50"
     * and "1,5" are equal, and unparseable text counts as different.
     */
    private boolean sonDecimalesIguales(String valor1, String valor2) {
        if ((valor1 == null || valor1.trim().length() == 0) && (valor2 == null || valor2.trim().length() == 0)) return true;
        if (valor1 == null || valor1.trim().length() == 0 || valor2 == null || valor2.trim().length() == 0) return false;
        try {
            var bd1 = normalizarABigDecimal(valor1);
            var bd2 = normalizarABigDecimal(valor2);
            if (bd1.compareTo(bd2) == 0) return true;
            return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private BigDecimal normalizarABigDecimal(String valor) {
        if (valor == null) {
            throw new NumberFormatException("String null");
        }
        var valorNormalizado = valor.trim();

        valorNormalizado = valorNormalizado.replace(',', '.');

        return new BigDecimal(valorNormalizado);
    }

    /**
     * Recognised tokens compare by meaning, so "S" and "1" are equal; if either token is
     * unrecognised, the trimmed texts are compared ignoring case, so "x" equals "X".
     */
    private boolean sonBooleanosIguales(String valor1, String valor2) {
        if ((valor1 == null || valor1.trim().length() == 0) && (valor2 == null || valor2.trim().length() == 0)) return true;
        if (valor1 == null || valor1.trim().length() == 0 || valor2 == null || valor2.trim().length() == 0) return false;
        var bool1 = normalizarABoolean(valor1);
        var bool2 = normalizarABoolean(valor2);
        if (bool1 != null && bool2 != null) {
            return bool1.equals(bool2);
        }
        return valor1.trim().equalsIgnoreCase(valor2.trim());
    }

    private Boolean normalizarABoolean(String valor) {
        if (valor == null) {
            return null;
        }

        var valorNormalizado = valor.trim().toLowerCase();

        if (valorNormalizado.equals("true") || valorNormalizado.equals("1") ||
                valorNormalizado.equals("s") || valorNormalizado.equals("si") ||
                valorNormalizado.equals("y") || valorNormalizado.equals("yes") ||
                valorNormalizado.equals("t")) {
            return true;
        } else if (valorNormalizado.equals("false") || valorNormalizado.equals("0") ||
                   valorNormalizado.equals("n") || valorNormalizado.equals("no") ||
                   valorNormalizado.equals("f")) {
            return false;
        }

        return null;  // No es un valor booleano reconocible
    }
}
