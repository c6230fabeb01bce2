/*
 * Clears the stored tickets through Esperanto's shared connection.
 */
package Logica;

/**
 * The tickets read from the scales: each sale in POS_VENTAS with its lines in POS_VENTASITEMS.
 */
public class Ticket_Service {

    /** Deletes every ticket with its lines. */
    public static void eliminarTickets() {
        // The lines are removed before their sales, so no line is left behind when its sale is
        // deleted.
        Esperanto.getConexion().eliminarSql("DELETE FROM POS_VENTASITEMS");
        Esperanto.getConexion().eliminarSql("DELETE FROM POS_VENTAS");
    }
}
