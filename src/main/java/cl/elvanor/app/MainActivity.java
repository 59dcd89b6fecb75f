/*
 * Activity whose behavior comes entirely from Capacitor's BridgeActivity, since its body adds
 * nothing.
 */
package cl.elvanor.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
