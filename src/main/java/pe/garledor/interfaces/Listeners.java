package pe.garledor.interfaces;

import java.util.Date;

/**
 * Muestra un listener para operaciones que se llaman cuando la operación finaliza
 */
 public class Listeners {
        //Evento que se desencadena cuando la operación de sincronización finaliza
        public interface OnEndSyncListener {
            /**
             * lastSync is passed as a Date; the interface sets no null rule, so handle null.
             */
            void onEndSync(Date lastSync);
        }

        //Evento que se desencadena cuando la operación de guardar el telefono finaliza
        public interface OnEndSavePhoneListener {
        	/**
        	 * Only a boolean outcome is delivered; failures carry no error detail.
        	 */
        	void onEndSavePhone(boolean phoneExists);
        }

        //Evento que se llama cuando la operación de verificar el telefono finaliza
        public interface OnEndVerifyPhoneListener {
        	void onEndVerifyPhone(boolean codeCorrect);
        }
    }
