/*
 * Login form fragment that sends the trimmed email and the raw password as a JSON body to the
 * backend's usuario/login. When the response's tipo is "1", it stores the returned token in the
 * session and gets a GCM registration id on a background thread. It then sends that id, the token
 * and the device model through TokenController, opens MainActivity and finishes the host activity.
 * Any other tipo shows the server's mensaje in a toast, and a network error shows a fixed toast.
 * Two Facebook trackers are created in onCreate and stopped in onDestroy, and their callbacks are
 * empty.
 */
package pe.garledor.pickapplication;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import pe.garledor.controllers.TokenController;
import pe.garledor.helpers.VolleyApplication;
import pe.garledor.objetos.Token;
import pe.garledor.pickapplication.utilities.Rlog;
import pe.garledor.pickapplication.utilities.Util;
import pe.garledor.sessions.SessionManager;

public class LoginActivityFragment extends Fragment {

    // Numero de proyecto con el que se registra el dispositivo para las notificaciones
    static final String SENDER_ID = "pickapplication";

    /**
     * Both trackers are created in onCreate and stopped in onDestroy, so they are non-null for the
     * whole fragment lifetime.
     */
    AccessTokenTracker accessTokenTracker;
    ProfileTracker profileTracker;
    EditText txtEmail;
    EditText txtClave;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accessTokenTracker = new LoginAccessTokenTracker(this);
        profileTracker = new LoginProfileTracker(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_login, container, false);
        // login() reads these fields when the button is clicked, so they must be bound before any
        // click can happen.
        txtEmail = (EditText) rootView.findViewById(R.id.login_email);
        txtClave = (EditText) rootView.findViewById(R.id.login_clave);
        rootView.findViewById(R.id.btnIngresar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        rootView.findViewById(R.id.btnRegistrarse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RegisterActivity.class));
            }
        });
        return rootView;
    }

    /**
     * Volley sends a JsonObjectRequest with a non-null body as POST, and it delivers both
     * callbacks on the main thread.
     */
    void login() {
        JSONObject params = new JSONObject();
        // A JSONException from put is only printed, and the request still goes out with whatever
        // keys were already added. The password is sent untrimmed, unlike the email.
        try {
            params.put("usuario_email", txtEmail.getText().toString().trim());
            params.put("usuario_clave", txtClave.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Util.getBackendUri() + "usuario/login", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        procesarLogin(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Rlog.i("ERROR LOGIN:", error.toString());
                // The error can arrive after the fragment is detached, when getActivity() is null
                // and there is no context for the toast.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "No se pudo conectar con el servidor", Toast.LENGTH_LONG).show();
                }
            }
        });
        VolleyApplication.getInstance().addToRequestQueue(request);
    }

    void procesarLogin(JSONObject response) {
        // The response can also arrive after detachment, and without an activity there is no
        // context for SessionManager or the toast, so the result is dropped.
        if (getActivity() == null) {
            return;
        }
        // optString returns "" for a missing tipo, so a response without it goes to the else
        // branch, which shows mensaje (or "" if that is missing too).
        if (response.optString("tipo").equals("1")) {
            String token = response.optString("data");
            // The token is stored before GCM registration, so the session holds it even if
            // registration fails.
            new SessionManager(getActivity()).setToken(token);
            registrarGCM(token);
        } else {
            Toast.makeText(getActivity(), response.optString("mensaje"), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * El id de GCM se pide fuera del hilo principal; luego se envia con el token y se abre el inicio
     */
    void registrarGCM(final String token) {
        // Captured while still on the main thread and attached, because getActivity() may return
        // null by the time the worker thread needs it.
        final FragmentActivity activity = getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String gcm = null;
                try {
                    // register blocks on network I/O, which is why this runs off the main thread.
                    // If it throws IOException, gcm stays null.
                    gcm = GoogleCloudMessaging.getInstance(activity).register(SENDER_ID);
                } catch (IOException e) {
                    Rlog.i("ERROR GCM:", e.toString());
                }
                final String regid = gcm;
                // The controller call and the activity switch go back to the main thread, where UI
                // and activity changes belong.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Without a registration id the server update is skipped, but the user
                        // still reaches MainActivity.
                        if (regid != null) {
                            Token t = new Token();
                            t.setToken_value(token);
                            t.setToken_gcm(regid);
                            t.setToken_device(Build.MODEL);
                            new TokenController().updateGCM(t);
                        }
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        // Finishing the host removes the login screen from the back stack, so Back
                        // from MainActivity does not return to it.
                        activity.finish();
                    }
                });
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping tracking ends the trackers' registration with the Facebook SDK so they no
        // longer receive changes after the fragment is destroyed.
        accessTokenTracker.stopTracking();
        profileTracker.stopTracking();
    }

    /**
     * Tracks Facebook access token changes, but the callback does nothing with them.
     */
    static class LoginAccessTokenTracker extends AccessTokenTracker {
        final LoginActivityFragment fragment;

        LoginAccessTokenTracker(LoginActivityFragment fragment) {
            super();
            this.fragment = fragment;
        }

        /**
         * Intentionally empty, so token changes have no effect here.
         */
        protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
        }
    }

    /**
     * Tracks Facebook profile changes, but the callback ignores them.
     */
    static class LoginProfileTracker extends ProfileTracker {
        final LoginActivityFragment fragment;

        LoginProfileTracker(LoginActivityFragment fragment) {
            super();
            this.fragment = fragment;
        }

        protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
        }
    }
}
