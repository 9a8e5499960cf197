/*
 * Feeds a street autocomplete dropdown with a blocking HTTP query made inside the Filter.
 * performFiltering runs on the filter's worker thread, calls autocomplete with the typed text and
 * passes the parsed list back. publishResults then swaps that list into resultadosList on the UI
 * thread. autocomplete reads the whole response body and turns its "data" array into Calle
 * objects, and getCount and getItem only read resultadosList.
 */
package pe.garledor.adapters;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pe.garledor.objetos.Calle;

public class CallesAutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {

    public CallesAutoCompleteAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);

    }

    /**
     * Null before the first search and whenever autocomplete returned null; getCount reports both
     * cases as 0 rows.
     */
    public ArrayList<Calle> resultadosList;

    @Override
    public int getCount() {
        try {
            return resultadosList.size();
        }
        catch(Exception e){}
        return 0;
    }

    @Override
    public String getItem(int index) {
        // Row text is Calle.toString() passed through Html.fromHtml so markup and entities become
        // plain text; unlike getCount, this has no guard, so an index outside the list throws.
        return Html.fromHtml(resultadosList.get(index).toString()).toString();
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint returns empty results with count 0, so publishResults keeps
                // the current list and invalidates the view.
                if (constraint != null) {
                    ArrayList<Calle> lista = autocomplete(constraint.toString());
                    filterResults.values = lista;
                    // autocomplete returns null on URL or connection errors, which is counted here
                    // as 0.
                    filterResults.count = lista != null ? lista.size() : 0;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // La lista se cambia aqui, en el hilo de la interfaz
                if (constraint != null) {
                    // The list object is replaced rather than cleared and refilled, so rows are
                    // read either from the previous response or from the new one.
                    resultadosList = (ArrayList<Calle>) results.values;
                }
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }};
        return filter;
    }

    /**
     * Base path; the URL-encoded text is appended as the last segment, with no token parameter.
     */
    private static String URL_CONSULTA_CALLE = "http://mobile.app.example/api/rest/calle/consultarCalle/";

    /**
     * Returns null when the URL cannot be built, when the connection fails, or when the body is
     * not an object with a "data" array; a JSON error inside the loop returns the rows parsed
     * before it.
     */
    private ArrayList<Calle> autocomplete(String input) {

        ArrayList<Calle> resultList = null;

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder(URL_CONSULTA_CALLE);
            // For example, "jr. union" becomes "jr.+union".
            sb.append(URLEncoder.encode(input, "utf8"));

            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            // Decodes the body with the platform default charset.
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            // Cargar la respuesta por el buffer
            int read;
            char[] buff = new char[1024];
            // Copies up to 1024 chars per read until the stream ends (-1), so a body of any length
            // is collected.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            Log.e("Autocomplete", "Error processing Places API URL", e);
            return resultList;
        } catch (IOException e) {
            Log.e("Autocomplete", "Error connecting to Places API", e);
            return resultList;
        } finally {
            // The connection is released on every path, including the early returns from the catch
            // blocks.
            if (conn != null) {
                conn.disconnect();
            }
        }

        try {
            // Crear un JSONObject Que se le pase lo que vamos a devolver como JSON
            JSONArray predsJsonArray = new JSONObject(jsonResults.toString()).getJSONArray("data");

            // Extrae las predicciones en un array "results"
            resultList = new ArrayList<Calle>(predsJsonArray.length());
            // Each entry needs all seven string keys; a missing one throws JSONException and ends
            // the loop with the rows read so far.
            for (int i = 0; i < predsJsonArray.length(); i++) {

                String calle_id = predsJsonArray.getJSONObject(i).getString("calle_id");
                String calle_nombre = predsJsonArray.getJSONObject(i).getString("calle_nombre");
                String cities_id = predsJsonArray.getJSONObject(i).getString("cities_id");
                String distrito = predsJsonArray.getJSONObject(i).getString("distrito");
                String urbanizacion = predsJsonArray.getJSONObject(i).getString("urbanizacion");
                String cuadra = predsJsonArray.getJSONObject(i).getString("cuadra");
                String calle_tipo = predsJsonArray.getJSONObject(i).getString("calle_tipo");
                resultList.add(new Calle(calle_id, calle_nombre, cities_id, distrito, urbanizacion, cuadra, calle_tipo));
            }
        } catch (JSONException e) {
            Log.e("Autocomplete", "Cannot process JSON results", e);
        }

        return resultList;
    }
}
