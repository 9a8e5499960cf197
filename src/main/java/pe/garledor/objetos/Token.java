/*
 * Holds one Token record in seven String fields, each read and written only through its own getter
 * and setter, with no logic between them.
 */
package pe.garledor.objetos;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter runs.
 */
public class Token {

    private String token_id;
    private String token_value;
    private String token_fecha;
    private String token_estado;
    private String usuario_id;
    private String token_device;
    private String token_gcm;

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }

    public String getToken_id() {
        return token_id;
    }

    public void setToken_value(String token_value) {
        this.token_value = token_value;
    }

    public String getToken_value() {
        return token_value;
    }

    public void setToken_fecha(String token_fecha) {
        this.token_fecha = token_fecha;
    }

    public String getToken_fecha() {
        return token_fecha;
    }

    public void setToken_estado(String token_estado) {
        this.token_estado = token_estado;
    }

    public String getToken_estado() {
        return token_estado;
    }

    /**
     * usuario_id is a bare string. No Usuario object is referenced, and nothing checks that the
     * value matches one.
     */
    public void setUsuario_id(String usuario_id) {
        this.usuario_id = usuario_id;
    }

    public String getUsuario_id() {
        return usuario_id;
    }

    public void setToken_gcm(String token_gcm) {
        this.token_gcm = token_gcm;
    }

    public String getToken_gcm() {
        return token_gcm;
    }

    public String getToken_device() {
        return token_device;
    }

    public void setToken_device(String token_device) {
        this.token_device = token_device;
    }
}
