/*
 * Holds one Servicio record of seven String fields with getters and setters, plus two text
 * renderings: toString gives only servicio_nombre, and toString2 gives the name and the id.
 */
package pe.garledor.objetos;

public class Servicio {
    private String servicio_nombre;
    private String servicio_id;
    private String servicio_estado;
    private String servicio_tiemporecojo;
    private String servicio_tiempoentrega;
    private String servicio_unidadtiemporecojo;
    private String servicio_unidadtiempoentrega;

    public Servicio() {
    }

    /**
     * Sets only nombre and id, through their setters. Estado and the four tiempo and unidad fields
     * stay null until set.
     */
    public Servicio(String nombre, String id) {
        setServicio_nombre(nombre);
        setServicio_id(id);
    }

    public String getServicio_nombre() {
        return servicio_nombre;
    }

    public String getServicio_id() {
        return servicio_id;
    }

    /**
     * Returns just servicio_nombre, so two services with the same name print identically, and an
     * unnamed one returns null rather than text.
     */
    @Override
    public String toString() {
        return servicio_nombre;
    }

    /**
     * Joins the name and the id with one space. With nombre "A" and id "3" it yields "A 3", and an
     * unset field appears as the word null.
     */
    public String toString2() {
        return servicio_nombre + " " + getServicio_id();
    }

    public String getServicio_estado() {
        return servicio_estado;
    }

    public void setServicio_estado(String servicio_estado) {
        this.servicio_estado = servicio_estado;
    }

    public void setServicio_nombre(String servicio_nombre) {
        this.servicio_nombre = servicio_nombre;
    }

    public void setServicio_id(String servicio_id) {
        this.servicio_id = servicio_id;
    }

    /**
     * Each tiempo value is stored apart from its unidad field. Nothing here combines or converts
     * them, so callers must read both together.
     */
    public String getServicio_tiemporecojo() {
        return servicio_tiemporecojo;
    }

    public void setServicio_tiemporecojo(String servicio_tiemporecojo) {
        this.servicio_tiemporecojo = servicio_tiemporecojo;
    }

    public String getServicio_tiempoentrega() {
        return servicio_tiempoentrega;
    }

    public void setServicio_tiempoentrega(String servicio_tiempoentrega) {
        this.servicio_tiempoentrega = servicio_tiempoentrega;
    }

    public String getServicio_unidadtiemporecojo() {
        return servicio_unidadtiemporecojo;
    }

    public void setServicio_unidadtiemporecojo(String servicio_unidadtiemporecojo) {
        this.servicio_unidadtiemporecojo = servicio_unidadtiemporecojo;
    }

    public String getServicio_unidadtiempoentrega() {
        return servicio_unidadtiempoentrega;
    }

    public void setServicio_unidadtiempoentrega(String servicio_unidadtiempoentrega) {
        this.servicio_unidadtiempoentrega = servicio_unidadtiempoentrega;
    }
}
