// The backend replacement: it stands in for the app's remote REST backend (hosts
// mobile.courier.example, mobile.app.example, mobile.backend.example). The tests and the start
// run it in-process; the app reaches it through the JVM's proxy settings (http.proxyHost/Port,
// https.proxyHost/Port): HTTPS arrives through CONNECT and TLS; plain HTTP arrives in absolute form
// and is refused.
// It routes by path only and keeps users, tokens, phones, GCM ids, favourites and orders in memory.
package pe.garledor.backend;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.Security;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackendServer {

    private static final char[] CLAVE = "changeit".toCharArray();
    private static final String[] RUTAS = {
        "POST /app/m/rest/usuario/usuario", "POST /app/api/rest/usuario/login",
        "GET /api/rest/calle/consultarCalle/*", "GET /app/api/rest/distrito/consultarDistrito/*",
        "POST /app/api/rest/token/updateGCM3/*", "GET /app/api/rest/usuario/verificarTelefono",
        "GET /app/api/rest/usuario/guardarTelefono/*", "GET /app/api/rest/favoritoorigen/listar",
        "POST /app/api/rest/favoritoorigen/guardar", "GET /app/api/rest/favoritodestino/listar",
        "POST /app/api/rest/favoritodestino/guardar", "POST /app/api/rest/pedido/crearPedido",
        "GET /app/api/rest/pedido/notificarPedido/*", "GET /app/api/rest/pedido/verificarPedido/*",
        "GET /app/api/rest/pedido/pedidoDesatendido/*", "GET /app/api/rest/pedido/eliminarPedido/*",
        "GET /app/api/rest/pedido/misPedidos", "GET /app/api/rest/pedido/detallePedido/*"};
    // Fields that are stored as "" when the app leaves them out, by prefix.
    private static final Map<String, String> CAMPOS = Map.of(
        "favoritoorigen", "calle numerocalle referencia distritoid distrito emisor latitud longitud",
        "favoritodestino", "calleid numerocalle referencia distritoid receptor personacontacto celular"
            + " urbanizacion callevalue calle",
        "pedido", "calledesde numerocalledesde referenciadesde distritodesde distritodesdetxt nombreemisor"
            + " latituddesde longituddesde nombrereceptor personacontactoreceptor numeroreceptor callehasta"
            + " numerocallehasta referenciahasta urbanizacionhasta distritohasta distritohastatxt");
    private static final String[] PICKERS = {"Carlos Quispe", "Rosa Huamán", "Jorge Mamani"};
    private static final Random AZAR = new SecureRandom();

    private static final Map<String, JSONObject> USUARIOS = new HashMap<>(); // email en minúsculas
    private static final Map<String, JSONObject> TOKENS = new HashMap<>();
    private static final Map<String, JSONArray> FAVORITOS = new HashMap<>(); // usuario_id + prefijo
    private static final Map<String, JSONObject> PEDIDOS = new HashMap<>(); // pedido_id "1", "2"...
    private static ServerSocket servidor;
    private static SSLContext ssl;
    private static JSONObject lima;

    private BackendServer() {
    }

    public static synchronized void start() {
        if (servidor != null) {
            return;
        }
        Integer puerto = Integer.getInteger("http.proxyPort");
        if (puerto == null) {
            throw new IllegalStateException("Falta la propiedad http.proxyPort");
        }
        try {
            servidor = new ServerSocket(puerto, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ServerSocket escucha = servidor;
        hilo(() -> {
            while (true) {
                try {
                    Socket s = escucha.accept();
                    hilo(() -> conexion(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** The picker's app moves an order to state "2" (picker assigned), "3" (in transit) or "4" (delivered). */
    public static synchronized void moverPedido(String pedidoId, String estado) {
        JSONObject p = PEDIDOS.get(pedidoId);
        if (p == null || !estado.matches("[1-4]")) {
            throw new IllegalArgumentException("Pedido o estado inválido: " + pedidoId + ", " + estado);
        }
        try {
            p.put("pedido_estado", estado);
            if (estado.equals("2")) {
                int i = AZAR.nextInt(PICKERS.length);
                p.put("pedido_transportista", PICKERS[i]).put("pedido_transportistaid", String.valueOf(i + 1))
                    .put("pedido_codigocorto", String.format(Locale.ROOT, "%04d", AZAR.nextInt(10000)))
                    .put("pedido_fechareserva", ahora());
            } else if (estado.equals("3")) {
                p.put("pedido_fecharecepcion", ahora());
            } else if (estado.equals("4")) {
                p.put("pedido_fechaentrega", ahora());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized JSONObject pedido(String id) {
        return copia(PEDIDOS.get(id));
    }

    public static synchronized JSONObject usuario(String email) {
        return copia(USUARIOS.get(email.toLowerCase(Locale.ROOT)));
    }

    private static void conexion(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(30000);
            atender(s);
        } catch (Exception e) {
            System.err.println("BackendServer: " + e);
        }
    }

    private static void atender(Socket s) throws Exception {
        InputStream in = s.getInputStream();
        OutputStream out = s.getOutputStream();
        String linea = leerLinea(in);
        String metodo = linea.substring(0, linea.indexOf(' '));
        String destino = linea.substring(linea.indexOf(' ') + 1, linea.lastIndexOf(' '));
        int largo = 0;
        for (String h = leerLinea(in); !h.isEmpty(); h = leerLinea(in)) {
            if (h.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                largo = Integer.parseInt(h.substring(15).trim());
            }
        }
        if (metodo.equals("CONNECT")) {
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            SSLSocket tls = (SSLSocket) contextoSsl().getSocketFactory()
                .createSocket(s, destino.split(":")[0], s.getPort(), true);
            tls.setUseClientMode(false);
            try (Socket t = tls) {
                atender(t);
            }
            return;
        }
        String cuerpo = new String(in.readNBytes(largo), StandardCharsets.UTF_8);
        if (destino.contains("://")) {
            int i = destino.indexOf('/', destino.indexOf("://") + 3);
            destino = i < 0 ? "/" : destino.substring(i);
        }
        int q = destino.indexOf('?');
        String token = "";
        for (String par : (q < 0 ? "" : destino.substring(q + 1)).split("&")) {
            if (par.startsWith("token=")) {
                token = URLDecoder.decode(par.substring(6), StandardCharsets.UTF_8);
            }
        }
        String estado = "200 OK";
        JSONObject r;
        try {
            // Only over TLS: no session token or password is taken in clear.
            r = !(s instanceof SSLSocket) ? error("Solo se atiende por HTTPS")
                : procesar(metodo, q < 0 ? destino : destino.substring(0, q), token, cuerpo);
            if (r == null) {
                estado = "404 Not Found";
                r = error("Ruta no encontrada");
            }
        } catch (JSONException | IllegalArgumentException e) {
            estado = "400 Bad Request";
            r = error("Solicitud inválida");
        }
        byte[] datos = r.toString().getBytes(StandardCharsets.UTF_8);
        String cabecera = "HTTP/1.1 " + estado + "\r\nContent-Type: application/json; charset=utf-8"
            + "\r\nContent-Length: " + datos.length + "\r\nConnection: close\r\n\r\n";
        out.write(cabecera.getBytes(StandardCharsets.ISO_8859_1));
        out.write(datos);
        out.flush();
    }

    private static synchronized JSONObject procesar(String metodo, String ruta, String token, String cuerpo)
            throws JSONException {
        String base = null;
        String param = "";
        for (String r : RUTAS) {
            String p = r.substring(r.indexOf(' ') + 1).replace("*", "");
            boolean conParam = r.endsWith("*");
            if (r.startsWith(metodo + " ") && (conParam
                    ? ruta.startsWith(p) && ruta.indexOf('/', p.length()) < 0 : ruta.equals(p))) {
                base = p;
                param = URLDecoder.decode(ruta.substring(p.length()), StandardCharsets.UTF_8);
            }
        }
        if (base == null) {
            return null;
        }
        String[] partes = base.split("/");
        String nombre = partes[partes.length - 1];
        String grupo = partes[partes.length - 2];
        JSONObject body = cuerpo.isEmpty() ? new JSONObject() : new JSONObject(cuerpo);
        if (base.equals("/app/m/rest/usuario/usuario")) {
            String email = body.optString("usuario_email").toLowerCase(Locale.ROOT);
            if (USUARIOS.containsKey(email)) {
                return error("El email ya se encuentra registrado");
            }
            String id = String.valueOf(USUARIOS.size() + 1);
            USUARIOS.put(email, body.put("usuario_id", id).put("telefono", "").put("token_gcm", "")
                .put("token_device", ""));
            return ok(id).put("mensaje", "Usuario registrado correctamente");
        }
        if (nombre.equals("login")) {
            JSONObject u = USUARIOS.get(body.optString("usuario_email").toLowerCase(Locale.ROOT));
            if (u == null || !u.optString("usuario_clave").equals(body.optString("usuario_clave"))) {
                return error("Email o clave incorrectos");
            }
            String nuevo = UUID.randomUUID().toString().replace("-", "");
            TOKENS.put(nuevo, u);
            return ok(nuevo);
        }
        JSONObject usuario = TOKENS.get(token);
        if (usuario == null) {
            return error("Token inválido");
        }
        String uid = usuario.getString("usuario_id");
        switch (nombre) {
            case "consultarCalle":
                return ok(filtrar("calles", "calle_nombre", param));
            case "consultarDistrito":
                return ok(filtrar("distritos", "distrito_nombre", param));
            case "updateGCM3":
                JSONObject dueno = TOKENS.get(param);
                if (dueno == null) {
                    return error("Token inválido");
                }
                dueno.put("token_gcm", body.optString("token_gcm")).put("token_device", body.optString("token_device"));
                return ok("1");
            case "verificarTelefono":
                return ok(usuario.getString("telefono").isEmpty() ? "0" : "1");
            case "guardarTelefono":
                if (!param.matches("[0-9]{9}")) {
                    return error("El teléfono debe tener 9 dígitos");
                }
                usuario.put("telefono", param);
                return ok("1");
            case "listar":
                return ok(FAVORITOS.computeIfAbsent(uid + grupo, k -> new JSONArray()));
            case "guardar":
                FAVORITOS.computeIfAbsent(uid + grupo, k -> new JSONArray()).put(completar(body, grupo));
                return ok("1");
            case "crearPedido":
                JSONArray codigos = body.optJSONArray("codigos");
                if (codigos == null || codigos.length() == 0) {
                    return error("El pedido no tiene elementos");
                }
                String id = String.valueOf(PEDIDOS.size() + 1);
                PEDIDOS.put(id, completar(body, "pedido").put("pedido_id", id).put("pedido_estado", "1")
                    .put("pedido_eliminado", "0").put("pedido_fechacreacion", ahora())
                    .put("pedido_numbultos", String.valueOf(codigos.length())).put("pedido_notificado", "0")
                    .put("pedido_desatendido", "0").put("usuario_id", uid));
                return ok(id);
            case "misPedidos":
                JSONArray lista = new JSONArray();
                for (int i = PEDIDOS.size(); i > 0; i--) {
                    JSONObject p = PEDIDOS.get(String.valueOf(i));
                    if (p.getString("usuario_id").equals(uid) && p.getString("pedido_eliminado").equals("0")) {
                        JSONObject item = new JSONObject();
                        for (String k : "id nombrereceptor transportista estado codigocorto".split(" ")) {
                            item.put("pedido_" + k, p.optString("pedido_" + k));
                        }
                        lista.put(item);
                    }
                }
                return ok(lista);
            default:
                break;
        }
        JSONObject pedido = PEDIDOS.get(param);
        if (pedido == null || !pedido.getString("usuario_id").equals(uid)) {
            return error("Pedido no encontrado");
        }
        switch (nombre) {
            case "notificarPedido":
                int veces = Integer.parseInt(pedido.getString("pedido_notificado")) + 1;
                pedido.put("pedido_notificado", String.valueOf(veces));
                return ok("1");
            case "verificarPedido":
                return ok(pedido.getString("pedido_estado"));
            case "pedidoDesatendido":
                pedido.put("pedido_desatendido", "1");
                return ok("1");
            case "eliminarPedido":
                pedido.put("pedido_eliminado", "1");
                return ok("1");
            default:
                JSONObject detalle = copia(pedido);
                return ok(detalle.put("pedido_transportista", detalle.optString("pedido_transportista")));
        }
    }

    private static JSONArray filtrar(String lista, String campo, String q) throws JSONException {
        if (lima == null) {
            try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("lima.json")) {
                lima = new JSONObject(new String(Objects.requireNonNull(in, "Falta lima.json").readAllBytes(),
                    StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        JSONArray todos = lima.getJSONArray(lista);
        JSONArray r = new JSONArray();
        for (int i = 0; i < todos.length(); i++) {
            if (simple(todos.getJSONObject(i).getString(campo)).contains(simple(q))) {
                r.put(todos.getJSONObject(i));
            }
        }
        return r;
    }

    private static synchronized SSLContext contextoSsl() throws Exception {
        if (ssl == null) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("backend.keystore"))) {
                ks.load(in, CLAVE);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, CLAVE);
            SSLContext c = Security.getProvider("Conscrypt") != null
                ? SSLContext.getInstance("TLS", "Conscrypt") : SSLContext.getInstance("TLS");
            c.init(kmf.getKeyManagers(), null, null);
            ssl = c;
        }
        return ssl;
    }

    private static JSONObject completar(JSONObject o, String prefijo) throws JSONException {
        for (String campo : CAMPOS.get(prefijo).split(" ")) {
            if (o.isNull(prefijo + "_" + campo)) {
                o.put(prefijo + "_" + campo, "");
            }
        }
        return o;
    }

    private static JSONObject copia(JSONObject o) {
        try {
            return o == null ? null : new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject ok(Object data) throws JSONException {
        return new JSONObject().put("tipo", "1").put("data", data);
    }

    private static JSONObject error(String mensaje) throws JSONException {
        return new JSONObject().put("tipo", "0").put("mensaje", mensaje);
    }

    private static String simple(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static String ahora() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String leerLinea(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new EOFException();
            }
            if (c != '\r') {
                b.write(c);
            }
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    private static void hilo(Runnable r) {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        t.start();
    }
}
