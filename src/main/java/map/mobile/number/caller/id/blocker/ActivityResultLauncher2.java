package map.mobile.number.caller.id.blocker;

import android.content.Intent;

/**
 * Single method, so a lambda or method reference can implement it.
 */
public interface ActivityResultLauncher2 {
    // Método para iniciar la actividad esperando un resultado.
    void startActivityForResult(Intent intent, int requestCode);
}
