/*
 * Holds only the checksum used to frame and check protocol messages.
 */
package DataGate;

/** Framing helpers of the scale protocol. */
public class Comandos {

    /**
     * Two hex digits: the sum of the character codes of texto modulo 256. With conChecksum the
     * last two characters of texto are the checksum itself and are left out. tipo tells the
     * frame kind (2 a command sent, 7 a reply) and does not change the sum.
     */
    public static String generarCheckSum(int tipo, String texto, boolean conChecksum) {
        String datos = conChecksum ? texto.substring(0, Math.max(0, texto.length() - 2)) : texto;
        int suma = 0;
        for (char c : datos.toCharArray()) {
            suma += c;
        }
        // The mask keeps the low byte, and %02X pads to two uppercase digits: "AB" sums to 131,
        // giving "83", and a sum of 10 gives "0A".
        return String.format("%02X", suma & 0xFF);
    }
}
