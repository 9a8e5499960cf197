/*
 * Feeds a street autocomplete dropdown from a remote query. Each time the Filter publishes a
 * constraint, publishResults empties the shared resultadosList and calls autocomplete, which sends
 * a Volley GET carrying the URL-encoded text and the session token. The response listener later
 * appends one Calle per entry of the "data" array to that same list and notifies the view, so
 * getCount and getItem read whatever rows have arrived so far. The list changes in publishResults
 * and the Volley callback both run on the main thread, and the list is created on the first
 * non-null constraint.
 */
package pe.garledor.adapters;

import android.content.Context;
import android.text.Html;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import pe.garledor.helpers.VolleyApplication;
import pe.garledor.objetos.Calle;
import pe.garledor.pickapplication.utilities.Rlog;
import pe.garledor.sessions.SessionManager;

public class CalleDistritoAutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {

    /**
     * Source of the token appended to every query URL.
     */
    SessionManager ses;

    public CalleDistritoAutoCompleteAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        ses = new SessionManager(context);
    }

    /**
     * Shared by the filter and the response callback; it stays null until the first non-null
     * constraint is published.
     */
    public ArrayList<Calle> resultadosList;

    @Override
    public int getCount() {
        // Before the first search the list is null, so the caught exception makes the adapter
        // report 0 rows.
        try {
            return resultadosList.size();
        }
        catch(Exception e){}
        return 0;
    }

    @Override
    public String getItem(int index) {

        String calle;

        try {
            // Row text is Calle.toString() passed through Html.fromHtml, so any markup or entities
            // in it come out as plain text.
            calle = Html.fromHtml(resultadosList.get(index).toString()).toString();
        }catch (Exception e){
            // Si el indice ya no es valido, se devuelve el ultimo elemento
            calle = (resultadosList.size() != 0)
                    ? Html.fromHtml(resultadosList.get( resultadosList.size() - 1 ).toString()).toString()
                    : "";
        }

        return calle;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            // Runs on the filter's worker thread and returns empty results, leaving all the work
            // to publishResults.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // La lista solo se cambia en el hilo de la interfaz, en publishResults
                return new FilterResults();
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A null constraint skips the query, so the results stay empty and the view is
                // invalidated below.
                if (constraint != null) {
                    if (resultadosList == null) {
                        resultadosList = new ArrayList<>();
                        notifyDataSetChanged();
                        autocomplete(constraint.toString());
                    } else {
                        resultadosList.clear();
                        autocomplete(constraint.toString());
                    }
                    // autocomplete only queues an asynchronous request, and its callback cannot
                    // run before this method returns on the same main thread, so the count taken
                    // here is 0 and the dropdown is invalidated; the rows appear when onResponse
                    // notifies the change.
                    results.values = resultadosList;
                    results.count = resultadosList.size();
                }
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }


    /**
     * Base path of the street query; the encoded text is appended as the last path segment and the
     * token as a query parameter.
     */
    private static String URL_CONSULTA_CALLE = "https://mobile.app.example/api/rest/calle/consultarCalle/";

    private void autocomplete(String place) {

        // Construir valor encodificado
        String input = "";
        try {
            // Encodes the text for the URL, e.g. "av. lima" becomes "av.+lima"; if encoding fails,
            // input stays empty and the base URL is queried with no text.
            input = URLEncoder.encode(place, "utf-8");
            Rlog.i("valor de input", "" + input);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }


        // Tag para json object request
        String tag_json_obj = "jreq";

        // Cancelar request pendientes
        VolleyApplication.getInstance().cancelPendingRequests(tag_json_obj);

        // Realizar requerimiento al obtener datos de calles
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                URL_CONSULTA_CALLE+input+"?token="+ses.getToken(), null, new Response.Listener<JSONObject>() {

            // Volley delivers this on the main thread, and it appends to the list that
            // publishResults just cleared; each of the seven keys must be present on every entry
            // or getString throws and the loop stops.
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // Parse los datos de respuestas
                    JSONArray predsJsonArray = response.getJSONArray("data");

                    for (int i = 0; i < predsJsonArray.length(); i++) {
                        resultadosList.add(new Calle(predsJsonArray.getJSONObject(i).getString("calle_id"),
                                predsJsonArray.getJSONObject(i).getString("calle_nombre"),
                                predsJsonArray.getJSONObject(i).getString("cities_id"),
                                predsJsonArray.getJSONObject(i).getString("distrito"),
                                predsJsonArray.getJSONObject(i).getString("urbanizacion"),
                                predsJsonArray.getJSONObject(i).getString("cuadra"),
                                predsJsonArray.getJSONObject(i).getString("calle_tipo")));
                    }
                    // An empty "data" array leaves the list empty and invalidates the dropdown
                    // instead of showing it.
                    if (resultadosList != null && resultadosList.size() > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }

                } catch (Exception e) {
                    //Fallo en el parseo de datos: se muestran las filas ya leidas
                    notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // Agregar funcionalidad de requerimiento
        VolleyApplication.getInstance().addToRequestQueue(jsonObjReq, tag_json_obj);
    }
}
