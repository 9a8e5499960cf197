/*
 * Holds one Usuario record of 17 String fields, each exposed through a plain getter and setter
 * that store and return values unchanged. No constructor is declared, so objects start with every
 * field null and are filled one setter at a time. No field depends on or updates another.
 */
package pe.garledor.objetos;

public class Usuario {

    /**
     * Pedido and Token carry a field with this same name, but nothing in these classes links them,
     * so matching values is up to callers.
     */
    private String usuario_id;
    private String usuario_nombre;
    private String usuario_ubigeo;
    private String usuario_descripcion;
    private String usuario_foto;
    /**
     * usuario_red1 to usuario_red4 are four fixed, independent slots. There is no list form, so a
     * fifth value would need a new field.
     */
    private String usuario_red1;
    private String usuario_red2;
    private String usuario_red3;
    private String usuario_red4;
    private String usuario_estado;
    private String usuario_movil;
    private String usuario_email;
    /**
     * usuario_clave is stored and returned exactly as passed in; this class applies no
     * transformation to it.
     */
    private String usuario_clave;
    /**
     * usuario_empresaid is a plain identifier string with no reference to another object.
     */
    private String usuario_empresaid;
    /**
     * usuario_tipo and usuario_estado accept any text, and no allowed set of values is checked
     * here.
     */
    private String usuario_tipo;
    /**
     * usuario_nombre and usuario_apellidos are separate, and no combined full name is built here,
     * so callers must join them.
     */
    private String usuario_apellidos;
    /**
     * usuario_dni, like usuario_movil, stays text, so leading zeros are kept; parsing it as a
     * number would drop them.
     */
    private String usuario_dni;

    public void setUsuario_id(String usuario_id) {
        this.usuario_id = usuario_id;
    }

    public String getUsuario_id() {
        return usuario_id;
    }

    public void setUsuario_nombre(String usuario_nombre) {
        this.usuario_nombre = usuario_nombre;
    }

    public String getUsuario_nombre() {
        return usuario_nombre;
    }

    public void setUsuario_ubigeo(String usuario_ubigeo) {
        this.usuario_ubigeo = usuario_ubigeo;
    }

    public String getUsuario_ubigeo() {
        return usuario_ubigeo;
    }

    public void setUsuario_descripcion(String usuario_descripcion) {
        this.usuario_descripcion = usuario_descripcion;
    }

    public String getUsuario_descripcion() {
        return usuario_descripcion;
    }

    public void setUsuario_foto(String usuario_foto) {
        this.usuario_foto = usuario_foto;
    }

    public String getUsuario_foto() {
        return usuario_foto;
    }

    public void setUsuario_red1(String usuario_red1) {
        this.usuario_red1 = usuario_red1;
    }

    public String getUsuario_red1() {
        return usuario_red1;
    }

    public void setUsuario_red2(String usuario_red2) {
        this.usuario_red2 = usuario_red2;
    }

    public String getUsuario_red2() {
        return usuario_red2;
    }

    public void setUsuario_red3(String usuario_red3) {
        this.usuario_red3 = usuario_red3;
    }

    public String getUsuario_red3() {
        return usuario_red3;
    }

    public void setUsuario_red4(String usuario_red4) {
        this.usuario_red4 = usuario_red4;
    }

    public String getUsuario_red4() {
        return usuario_red4;
    }

    public void setUsuario_estado(String usuario_estado) {
        this.usuario_estado = usuario_estado;
    }

    public String getUsuario_estado() {
        return usuario_estado;
    }

    public void setUsuario_movil(String usuario_movil) {
        this.usuario_movil = usuario_movil;
    }

    public String getUsuario_movil() {
        return usuario_movil;
    }

    public void setUsuario_email(String usuario_email) {
        this.usuario_email = usuario_email;
    }

    public String getUsuario_email() {
        return usuario_email;
    }

    public void setUsuario_clave(String usuario_clave) {
        this.usuario_clave = usuario_clave;
    }

    public String getUsuario_clave() {
        return usuario_clave;
    }

    public void setUsuario_empresaid(String usuario_empresaid) {
        this.usuario_empresaid = usuario_empresaid;
    }

    public String getUsuario_empresaid() {
        return usuario_empresaid;
    }

    public String getUsuario_tipo() {
        return usuario_tipo;
    }

    public void setUsuario_tipo(String usuario_tipo) {
        this.usuario_tipo = usuario_tipo;
    }

    public String getUsuario_apellidos() {
        return usuario_apellidos;
    }

    public void setUsuario_apellidos(String usuario_apellidos) {
        this.usuario_apellidos = usuario_apellidos;
    }

    public String getUsuario_dni() {
        return usuario_dni;
    }

    public void setUsuario_dni(String usuario_dni) {
        this.usuario_dni = usuario_dni;
    }
}
