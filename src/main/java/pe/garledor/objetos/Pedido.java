/*
 * Holds one order-style record as 53 String fields, each with a plain getter and setter and no
 * validation, conversion or cross-field logic. Objects are built either empty and then filled
 * through setters, or through a 50-argument constructor that passes each value through its setter
 * in field order. Three fields, pedido_usuario, servicio_id and pedido_codigocorto, are not in
 * that constructor and can only be set afterwards. Instances share no state; getters hand back
 * exactly what was last stored, null included.
 */
package pe.garledor.objetos;

/**
 * Not final, and it declares no equals, hashCode or toString, so two instances holding identical
 * values are still unequal under equals, and printing one shows only the class name and a hash.
 */
public class Pedido {

    /**
     * The fields from here through pedido_fechaentrega follow the exact order of the 50-parameter
     * constructor. Keep the two in step when adding or moving a field: every parameter is a
     * String, so a misplaced one still compiles.
     */
    private String pedido_id;
    private String pedido_origen;
    private String pedido_destino;
    private String pedido_manos;
    private String pedido_tipoencomienda;
    private String pedido_valor;
    private String pedido_nombrereceptor;
    private String pedido_emailreceptor;
    private String pedido_direccionreceptor;
    private String pedido_cuantopaga;
    private String pedido_estado;
    /**
     * usuario_id is separate from pedido_usuario further down. The constructor fills this one from
     * its 12th argument and never touches the other.
     */
    private String usuario_id;
    private String pedido_antesde;
    private String pedido_descripcion;
    private String pedido_paisdesde;
    private String pedido_regiondesde;
    private String pedido_distritodesde;
    private String pedido_token;
    private String pedido_paishasta;
    private String pedido_regionhasta;
    private String pedido_distritohasta;
    private String pedido_sellado;
    private String pedido_numeroreceptor;
    private String pedido_fecharecepcion;
    private String pedido_transportistaid;
    private String pedido_numbultos;
    private String pedido_timeouttext;
    private String pedido_timeoutsegundos;
    private String pedido_timeouttextentrega;
    private String pedido_timeoutsegundosentrega;
    private String pedido_imagenentrega;
    private String pedido_calledesde;
    private String pedido_callehasta;
    private String pedido_latituddesde;
    private String pedido_longituddesde;
    private String pedido_numerocalledesde;
    private String pedido_numerocallehasta;
    private String pedido_referenciadesde;
    private String pedido_referenciahasta;
    private String pedido_nombreemisor;
    private String pedido_personacontactoreceptor;
    private String pedido_quienpaga;
    private String pedido_tipopago;
    private String pedido_numeroemisor;
    private String pedido_fechareserva;
    private String pedido_codigo;
    private String pedido_fechacreacion;
    private String pedido_urbanizacionhasta;
    private String pedido_eliminado;
    private String pedido_fechaentrega;
    /**
     * pedido_usuario, servicio_id and pedido_codigocorto are not parameters of the full
     * constructor, so after either constructor they stay null until their setters are called.
     */
    private String pedido_usuario;
    private String servicio_id;
    private String pedido_codigocorto;


    /**
     * Leaves all 53 fields null, and callers fill only the ones they need, so any getter on an
     * object built this way may return null.
     */
    public Pedido() {
    }

    /**
     * Assigns 50 of the 53 fields by position. All parameters are String, so the compiler cannot
     * catch swapped arguments: passing the estado and usuario_id values in reversed order silently
     * stores each in the other's field. Counting from one, argument 11 lands in pedido_estado,
     * argument 18 in pedido_token, argument 25 in pedido_transportistaid and argument 50 in
     * pedido_fechaentrega. Null or empty strings are accepted in every slot.
     */
    public Pedido(
            String pedido_id, String pedido_origen, String pedido_destino, String pedido_manos,
            String pedido_tipoencomienda, String pedido_valor, String pedido_nombrereceptor,
            String pedido_emailreceptor, String pedido_direccionreceptor, String pedido_cuantopaga,
            String pedido_estado, String usuario_id, String pedido_antesde, String pedido_descripcion,
            String pedido_paisdesde, String pedido_regiondesde, String pedido_distritodesde,
            String pedido_token, String pedido_paishasta, String pedido_regionhasta,
            String pedido_distritohasta, String pedido_sellado, String pedido_numeroreceptor,
            String pedido_fecharecepcion, String pedido_transportistaid, String pedido_numbultos,
            String pedido_timeouttext, String pedido_timeoutsegundos, String pedido_timeouttextentrega,
            String pedido_timeoutsegundosentrega, String pedido_imagenentrega,
            String pedido_calledesde, String pedido_callehasta, String pedido_latituddesde,
            String pedido_longituddesde, String pedido_numerocalledesde, String pedido_numerocallehasta,
            String pedido_referenciadesde, String pedido_referenciahasta, String pedido_nombreemisor,
            String pedido_personacontactoreceptor, String pedido_quienpaga, String pedido_tipopago,
            String pedido_numeroemisor, String pedido_fechareserva, String pedido_codigo,
            String pedido_fechacreacion, String pedido_urbanizacionhasta, String pedido_eliminado, String pedido_fechaentrega) {
        // Each value goes through its public setter rather than a direct field write, so any check
        // later added to a setter also applies here. Because the class is not final, a subclass
        // that overrides a setter has it called before the subclass's own constructor body runs.
        setPedido_id(pedido_id);
        setPedido_origen(pedido_origen);
        setPedido_destino(pedido_destino);
        setPedido_manos(pedido_manos);
        setPedido_tipoencomienda(pedido_tipoencomienda);
        setPedido_valor(pedido_valor);
        setPedido_nombrereceptor(pedido_nombrereceptor);
        setPedido_emailreceptor(pedido_emailreceptor);
        setPedido_direccionreceptor(pedido_direccionreceptor);
        setPedido_cuantopaga(pedido_cuantopaga);
        setPedido_estado(pedido_estado);
        setUsuario_id(usuario_id);
        setPedido_antesde(pedido_antesde);
        setPedido_descripcion(pedido_descripcion);
        setPedido_paisdesde(pedido_paisdesde);
        setPedido_regiondesde(pedido_regiondesde);
        setPedido_distritodesde(pedido_distritodesde);
        setPedido_token(pedido_token);
        setPedido_paishasta(pedido_paishasta);
        setPedido_regionhasta(pedido_regionhasta);
        setPedido_distritohasta(pedido_distritohasta);
        setPedido_sellado(pedido_sellado);
        setPedido_numeroreceptor(pedido_numeroreceptor);
        setPedido_fecharecepcion(pedido_fecharecepcion);
        setPedido_transportistaid(pedido_transportistaid);
        setPedido_numbultos(pedido_numbultos);
        setPedido_timeouttext(pedido_timeouttext);
        setPedido_timeoutsegundos(pedido_timeoutsegundos);
        setPedido_timeouttextentrega(pedido_timeouttextentrega);
        setPedido_timeoutsegundosentrega(pedido_timeoutsegundosentrega);
        setPedido_imagenentrega(pedido_imagenentrega);
        setPedido_calledesde(pedido_calledesde);
        setPedido_callehasta(pedido_callehasta);
        setPedido_latituddesde(pedido_latituddesde);
        setPedido_longituddesde(pedido_longituddesde);
        setPedido_numerocalledesde(pedido_numerocalledesde);
        setPedido_numerocallehasta(pedido_numerocallehasta);
        setPedido_referenciadesde(pedido_referenciadesde);
        setPedido_referenciahasta(pedido_referenciahasta);
        setPedido_nombreemisor(pedido_nombreemisor);
        setPedido_personacontactoreceptor(pedido_personacontactoreceptor);
        setPedido_quienpaga(pedido_quienpaga);
        setPedido_tipopago(pedido_tipopago);
        setPedido_numeroemisor(pedido_numeroemisor);
        setPedido_fechareserva(pedido_fechareserva);
        setPedido_codigo(pedido_codigo);
        setPedido_fechacreacion(pedido_fechacreacion);
        setPedido_urbanizacionhasta(pedido_urbanizacionhasta);
        setPedido_eliminado(pedido_eliminado);
        setPedido_fechaentrega(pedido_fechaentrega);
    }

    /**
     * Every getter below returns the stored reference unchanged, and every setter overwrites it
     * with no check, so null, empty or malformed text passes straight through. String is
     * immutable, so handing out the reference does not let callers alter the object.
     */
    public String getPedido_id() {
        return pedido_id;
    }

    public void setPedido_id(String pedido_id) {
        this.pedido_id = pedido_id;
    }

    public String getPedido_origen() {
        return pedido_origen;
    }

    public void setPedido_origen(String pedido_origen) {
        this.pedido_origen = pedido_origen;
    }

    public String getPedido_destino() {
        return pedido_destino;
    }

    public void setPedido_destino(String pedido_destino) {
        this.pedido_destino = pedido_destino;
    }

    public String getPedido_manos() {
        return pedido_manos;
    }

    public void setPedido_manos(String pedido_manos) {
        this.pedido_manos = pedido_manos;
    }

    public String getPedido_tipoencomienda() {
        return pedido_tipoencomienda;
    }

    public void setPedido_tipoencomienda(String pedido_tipoencomienda) {
        this.pedido_tipoencomienda = pedido_tipoencomienda;
    }

    public String getPedido_valor() {
        return pedido_valor;
    }

    public void setPedido_valor(String pedido_valor) {
        this.pedido_valor = pedido_valor;
    }

    public String getPedido_nombrereceptor() {
        return pedido_nombrereceptor;
    }

    public void setPedido_nombrereceptor(String pedido_nombrereceptor) {
        this.pedido_nombrereceptor = pedido_nombrereceptor;
    }

    /**
     * pedido_emailreceptor is not validated. An empty string and null are both kept as given, so
     * callers must tell them apart.
     */
    public String getPedido_emailreceptor() {
        return pedido_emailreceptor;
    }

    public void setPedido_emailreceptor(String pedido_emailreceptor) {
        this.pedido_emailreceptor = pedido_emailreceptor;
    }

    public String getPedido_direccionreceptor() {
        return pedido_direccionreceptor;
    }

    public void setPedido_direccionreceptor(String pedido_direccionreceptor) {
        this.pedido_direccionreceptor = pedido_direccionreceptor;
    }

    /**
     * pedido_cuantopaga and pedido_valor are held as independent text. Nothing here computes one
     * from the other or parses either as a number.
     */
    public String getPedido_cuantopaga() {
        return pedido_cuantopaga;
    }

    public void setPedido_cuantopaga(String pedido_cuantopaga) {
        this.pedido_cuantopaga = pedido_cuantopaga;
    }

    /**
     * Any text is accepted for pedido_estado, and no set of allowed values or order of changes is
     * enforced here.
     */
    public String getPedido_estado() {
        return pedido_estado;
    }

    public void setPedido_estado(String pedido_estado) {
        this.pedido_estado = pedido_estado;
    }

    public String getUsuario_id() {
        return usuario_id;
    }

    public void setUsuario_id(String usuario_id) {
        this.usuario_id = usuario_id;
    }

    public String getPedido_antesde() {
        return pedido_antesde;
    }

    public void setPedido_antesde(String pedido_antesde) {
        this.pedido_antesde = pedido_antesde;
    }

    public String getPedido_descripcion() {
        return pedido_descripcion;
    }

    public void setPedido_descripcion(String pedido_descripcion) {
        this.pedido_descripcion = pedido_descripcion;
    }

    /**
     * The desde fields (pais, region, distrito, calle, numerocalle, referencia) and their hasta
     * counterparts are stored independently. Setting one side never copies to or clears the other.
     */
    public String getPedido_paisdesde() {
        return pedido_paisdesde;
    }

    public void setPedido_paisdesde(String pedido_paisdesde) {
        this.pedido_paisdesde = pedido_paisdesde;
    }

    public String getPedido_regiondesde() {
        return pedido_regiondesde;
    }

    public void setPedido_regiondesde(String pedido_regiondesde) {
        this.pedido_regiondesde = pedido_regiondesde;
    }

    public String getPedido_distritodesde() {
        return pedido_distritodesde;
    }

    public void setPedido_distritodesde(String pedido_distritodesde) {
        this.pedido_distritodesde = pedido_distritodesde;
    }

    /**
     * pedido_token is kept as plain text with no link to any Token object, so matching the two is
     * left to whoever reads both.
     */
    public String getPedido_token() {
        return pedido_token;
    }

    public void setPedido_token(String pedido_token) {
        this.pedido_token = pedido_token;
    }

    public String getPedido_paishasta() {
        return pedido_paishasta;
    }

    public void setPedido_paishasta(String pedido_paishasta) {
        this.pedido_paishasta = pedido_paishasta;
    }

    public String getPedido_regionhasta() {
        return pedido_regionhasta;
    }

    public void setPedido_regionhasta(String pedido_regionhasta) {
        this.pedido_regionhasta = pedido_regionhasta;
    }

    public String getPedido_distritohasta() {
        return pedido_distritohasta;
    }

    public void setPedido_distritohasta(String pedido_distritohasta) {
        this.pedido_distritohasta = pedido_distritohasta;
    }

    public String getPedido_sellado() {
        return pedido_sellado;
    }

    public void setPedido_sellado(String pedido_sellado) {
        this.pedido_sellado = pedido_sellado;
    }

    /**
     * pedido_numeroreceptor and pedido_numeroemisor are strings, so leading zeros or a plus sign
     * are kept untouched; converting them to numbers would lose both.
     */
    public String getPedido_numeroreceptor() {
        return pedido_numeroreceptor;
    }

    public void setPedido_numeroreceptor(String pedido_numeroreceptor) {
        this.pedido_numeroreceptor = pedido_numeroreceptor;
    }

    public String getPedido_fecharecepcion() {
        return pedido_fecharecepcion;
    }

    public void setPedido_fecharecepcion(String pedido_fecharecepcion) {
        this.pedido_fecharecepcion = pedido_fecharecepcion;
    }

    /**
     * pedido_transportistaid is only an identifier string; the object holds no reference to
     * another record.
     */
    public String getPedido_transportistaid() {
        return pedido_transportistaid;
    }

    public void setPedido_transportistaid(String pedido_transportistaid) {
        this.pedido_transportistaid = pedido_transportistaid;
    }

    /**
     * pedido_numbultos is stored as text. A caller that needs a count must parse it and handle
     * null, empty or non-numeric values itself.
     */
    public String getPedido_numbultos() {
        return pedido_numbultos;
    }

    public void setPedido_numbultos(String pedido_numbultos) {
        this.pedido_numbultos = pedido_numbultos;
    }

    /**
     * pedido_timeouttext with pedido_timeoutsegundos, and the two entrega versions, are four
     * unrelated fields. Changing pedido_timeoutsegundos does not refresh pedido_timeouttext, so a
     * caller that updates one must also set its partner if both are to agree.
     */
    public String getPedido_timeouttext() {
        return pedido_timeouttext;
    }

    public void setPedido_timeouttext(String pedido_timeouttext) {
        this.pedido_timeouttext = pedido_timeouttext;
    }

    public String getPedido_timeoutsegundos() {
        return pedido_timeoutsegundos;
    }

    public void setPedido_timeoutsegundos(String pedido_timeoutsegundos) {
        this.pedido_timeoutsegundos = pedido_timeoutsegundos;
    }

    public String getPedido_timeouttextentrega() {
        return pedido_timeouttextentrega;
    }

    public void setPedido_timeouttextentrega(String pedido_timeouttextentrega) {
        this.pedido_timeouttextentrega = pedido_timeouttextentrega;
    }

    public String getPedido_timeoutsegundosentrega() {
        return pedido_timeoutsegundosentrega;
    }

    public void setPedido_timeoutsegundosentrega(String pedido_timeoutsegundosentrega) {
        this.pedido_timeoutsegundosentrega = pedido_timeoutsegundosentrega;
    }

    public String getPedido_imagenentrega() {
        return pedido_imagenentrega;
    }

    public void setPedido_imagenentrega(String pedido_imagenentrega) {
        this.pedido_imagenentrega = pedido_imagenentrega;
    }

    public String getPedido_calledesde() {
        return pedido_calledesde;
    }

    public void setPedido_calledesde(String pedido_calledesde) {
        this.pedido_calledesde = pedido_calledesde;
    }

    public String getPedido_callehasta() {
        return pedido_callehasta;
    }

    public void setPedido_callehasta(String pedido_callehasta) {
        this.pedido_callehasta = pedido_callehasta;
    }

    /**
     * pedido_latituddesde and pedido_longituddesde stay as strings, so no range or format check
     * runs: "-12.0" and "abc" are stored alike.
     */
    public String getPedido_latituddesde() {
        return pedido_latituddesde;
    }

    public void setPedido_latituddesde(String pedido_latituddesde) {
        this.pedido_latituddesde = pedido_latituddesde;
    }

    public String getPedido_longituddesde() {
        return pedido_longituddesde;
    }

    public void setPedido_longituddesde(String pedido_longituddesde) {
        this.pedido_longituddesde = pedido_longituddesde;
    }

    public String getPedido_numerocalledesde() {
        return pedido_numerocalledesde;
    }

    public void setPedido_numerocalledesde(String pedido_numerocalledesde) {
        this.pedido_numerocalledesde = pedido_numerocalledesde;
    }

    public String getPedido_numerocallehasta() {
        return pedido_numerocallehasta;
    }

    public void setPedido_numerocallehasta(String pedido_numerocallehasta) {
        this.pedido_numerocallehasta = pedido_numerocallehasta;
    }

    public String getPedido_referenciadesde() {
        return pedido_referenciadesde;
    }

    public void setPedido_referenciadesde(String pedido_referenciadesde) {
        this.pedido_referenciadesde = pedido_referenciadesde;
    }

    public String getPedido_referenciahasta() {
        return pedido_referenciahasta;
    }

    public void setPedido_referenciahasta(String pedido_referenciahasta) {
        this.pedido_referenciahasta = pedido_referenciahasta;
    }

    public String getPedido_nombreemisor() {
        return pedido_nombreemisor;
    }

    public void setPedido_nombreemisor(String pedido_nombreemisor) {
        this.pedido_nombreemisor = pedido_nombreemisor;
    }

    /**
     * pedido_personacontactoreceptor and pedido_nombrereceptor are independent; setting one leaves
     * the other as it was.
     */
    public String getPedido_personacontactoreceptor() {
        return pedido_personacontactoreceptor;
    }

    public void setPedido_personacontactoreceptor(String pedido_personacontactoreceptor) {
        this.pedido_personacontactoreceptor = pedido_personacontactoreceptor;
    }

    /**
     * pedido_quienpaga and pedido_tipopago accept any text, and neither is checked against the
     * other.
     */
    public String getPedido_quienpaga() {
        return pedido_quienpaga;
    }

    public void setPedido_quienpaga(String pedido_quienpaga) {
        this.pedido_quienpaga = pedido_quienpaga;
    }

    public String getPedido_tipopago() {
        return pedido_tipopago;
    }

    public void setPedido_tipopago(String pedido_tipopago) {
        this.pedido_tipopago = pedido_tipopago;
    }

    public String getPedido_numeroemisor() {
        return pedido_numeroemisor;
    }

    public void setPedido_numeroemisor(String pedido_numeroemisor) {
        this.pedido_numeroemisor = pedido_numeroemisor;
    }

    /**
     * pedido_fechareserva, pedido_fechacreacion, pedido_fecharecepcion and pedido_fechaentrega are
     * plain strings. No format is parsed and no order among them is checked.
     */
    public String getPedido_fechareserva() {
        return pedido_fechareserva;
    }

    public void setPedido_fechareserva(String pedido_fechareserva) {
        this.pedido_fechareserva = pedido_fechareserva;
    }

    /**
     * pedido_codigo and pedido_codigocorto are unrelated fields. Only pedido_codigo is set by the
     * full constructor, and nothing here derives the short one from it.
     */
    public String getPedido_codigo() {
        return pedido_codigo;
    }

    public void setPedido_codigo(String pedido_codigo) {
        this.pedido_codigo = pedido_codigo;
    }

    public String getPedido_fechacreacion() {
        return pedido_fechacreacion;
    }

    public void setPedido_fechacreacion(String pedido_fechacreacion) {
        this.pedido_fechacreacion = pedido_fechacreacion;
    }

    public String getPedido_urbanizacionhasta() {
        return pedido_urbanizacionhasta;
    }

    public void setPedido_urbanizacionhasta(String pedido_urbanizacionhasta) {
        this.pedido_urbanizacionhasta = pedido_urbanizacionhasta;
    }

    /**
     * pedido_eliminado is just another string. Setting it does not stop any getter from returning
     * data, so readers must check it themselves.
     */
    public String getPedido_eliminado() {
        return pedido_eliminado;
    }

    public void setPedido_eliminado(String pedido_eliminado) {
        this.pedido_eliminado = pedido_eliminado;
    }

    public String getPedido_fechaentrega() {
        return pedido_fechaentrega;
    }

    public void setPedido_fechaentrega(String pedido_fechaentrega) {
        this.pedido_fechaentrega = pedido_fechaentrega;
    }

    /**
     * This setter is the only way to assign pedido_usuario, since neither constructor does.
     */
    public String getPedido_usuario() {
        return pedido_usuario;
    }

    public void setPedido_usuario(String pedido_usuario) {
        this.pedido_usuario = pedido_usuario;
    }

    /**
     * servicio_id here is a bare string with the same name as the field in Servicio. Nothing ties
     * this object to a Servicio instance, and the full constructor leaves it null.
     */
    public String getServicio_id() {
        return servicio_id;
    }

    public void setServicio_id(String servicio_id) {
        this.servicio_id = servicio_id;
    }

    /**
     * An object built with the 50-argument constructor reports null here until
     * setPedido_codigocorto runs.
     */
    public String getPedido_codigocorto() {
        return pedido_codigocorto;
    }

    public void setPedido_codigocorto(String pedido_codigocorto) {
        this.pedido_codigocorto = pedido_codigocorto;
    }

}
