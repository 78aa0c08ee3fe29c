/*
 * Queues commands that arrive as JSON arrays and runs them one at a time on the
 * BackgroundGeolocation thread pool. enqueue parses either a single [name, argument] array or an
 * array of such arrays into BridgeCommand instances under the queue lock, then starts a drain
 * unless one is already running. processQueue takes the head of the queue and executes it with a
 * callback that calls processQueue again on success or failure, so the next command starts only
 * after the previous one reports back. An empty queue clears the running flag. run dispatches on
 * the command name to a handler, which checks the argument's type, gets the Context from a weak
 * reference, calls the adapter, config, tracking service or log, and passes the outcome to the
 * callback.
 */
package com.dorbefen.locationmanager.c;

import android.content.Context;

import com.dorbefen.locationmanager.adapter.BackgroundGeolocation;
import com.dorbefen.locationmanager.adapter.TSConfig;
import com.dorbefen.locationmanager.adapter.callback.TSCallback;
import com.dorbefen.locationmanager.adapter.callback.TSLocationCallback;
import com.dorbefen.locationmanager.data.SQLQuery;
import com.dorbefen.locationmanager.geofence.TSGeofence;
import com.dorbefen.locationmanager.location.TSLocation;
import com.dorbefen.locationmanager.logger.TSLog;
import com.dorbefen.locationmanager.service.TrackingService;
import com.dorbefen.tslocationmanager.Application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeCommand implements Runnable {

    /**
     * Wraps handler errors so that processQueue's failure callback can log them; toString puts a
     * fixed prefix from Application.m before the message.
     */
    static class CommandException extends Exception {
        private final String message;
        CommandException(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return Application.m("") + message;
        }
    }

    /**
     * processQueue moves on only when one of these methods is called, so every handler path must
     * end in one of them or the queue stops with running left true.
     */
    interface CommandCallback {
        void onSuccess();
        void onFailure(CommandException e);
    }

    public static final String TAG = Application.m("");

    private static final String KEY = Application.m("");

    /**
     * Guarded by synchronizing on the list itself. enqueue appends and processQueue removes index
     * 0, so commands run in the order they arrived.
     */
    private static final List<BridgeCommand> queue = new ArrayList<>();
    /**
     * True while a drain is in progress. enqueue sets it with compareAndSet, and it is cleared
     * only when processQueue finds the queue empty.
     */
    private static final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Weak, so a queued command does not keep the Context alive; getContext turns a collected
     * Context into a failure.
     */
    private WeakReference<Context> contextRef;
    private final String command;
    /**
     * The optional second element of params; it stays null when params has one element.
     */
    private Object argument = null;
    private CommandCallback callback;

    /**
     * For example ["x", {...}] gives command "x" and a JSONObject argument. A missing first
     * element raises CommandException, which addToQueue logs before dropping the command.
     */
    private BridgeCommand(JSONArray params) throws CommandException {
        try {
            command = params.getString(0);
            if (params.length() > 1) {
                argument = params.get(1);
            }
        } catch (JSONException e) {
            throw new CommandException(Application.m(""));
        }
    }

    /**
     * Copies only the keys present in the JSON, so absent keys keep the builder's defaults. The
     * cast entries need the exact boxed type: a longitude given as the integer 10 arrives as an
     * Integer, and the resulting ClassCastException reaches run's RuntimeException handler.
     * build() may throw TSGeofence.Exception.
     */
    private static TSGeofence buildGeofence(JSONObject json) throws TSGeofence.Exception, JSONException {
        TSGeofence.Builder builder = new TSGeofence.Builder();
        if (json.has(Application.m(""))) { builder.setIdentifier(json.getString(Application.m("")));}
        if (json.has(Application.m(""))) { builder.setLatitude(json.getDouble(Application.m(""))); }
        if (json.has(Application.m(""))) { builder.setLongitude((Double) json.get(Application.m(""))); }
        if (json.has(Application.m(""))) { builder.setRadius((float) json.getDouble(Application.m(""))); }
        if (json.has(Application.m(""))) { builder.setNotifyOnEntry((Boolean) json.get(Application.m(""))); }
        if (json.has(Application.m(""))) { builder.setNotifyOnExit((Boolean) json.get(Application.m(""))); }
        if (json.has(Application.m(""))) { builder.setNotifyOnDwell((Boolean) json.get(Application.m(""))); }
        if (json.has(Application.m(""))) { builder.setLoiteringDelay((Integer) json.get(Application.m(""))); }
        if (json.has(Application.m(""))) { builder.setExtras(json.getJSONObject(Application.m(""))); }
        return builder.build();
    }

    /**
     * Needs a JSONObject argument and reports success as soon as adapter.addGeofence returns. JSON
     * or builder errors become a failure rather than an exception.
     */
    private void addGeofence2() throws CommandException {
        checkArgumentType(JSONObject.class);
        try {
            BackgroundGeolocation adapter = BackgroundGeolocation.getInstance(getContext());
            adapter.addGeofence(buildGeofence((JSONObject) argument));
            callback.onSuccess();
        } catch (JSONException | TSGeofence.Exception e) {
            callback.onFailure(new CommandException(e.getMessage()));
        }
    }

    /**
     * Stores the new mode, then either switches the mode in place or starts tracking; the command
     * completes when the tracking service delivers a location or an error. With tracking enabled
     * in mode 0 and a request for 1, changeTrackingMode is used. With tracking disabled, or with
     * the mode unchanged, start is used. run calls this with 1 and 0.
     */
    private void setTrackingMode(final int trackingMode) throws CommandException {
        Context context                = getContext();
        final TSConfig config          = TSConfig.getInstance(context);
        final boolean enabled          = config.getEnabled();
        // This must be computed before setTrackingMode overwrites the stored mode; read
        // afterwards, the comparison would always be false.
        final boolean hasChangedTracking= (config.getTrackingMode() != trackingMode);

        config.setTrackingMode(trackingMode);

        TSLocationCallback locationCallback = new TSLocationCallback() {
            @Override
            public void onLocation(TSLocation tsLocation) {
                callback.onSuccess();
            }
            @Override
            public void onError(Integer errorCode) {
                BridgeCommand.this.callback.onFailure(new CommandException(errorCode.toString()));
            }
        };

        if (hasChangedTracking && enabled) {
            TrackingService.changeTrackingMode(context, trackingMode, locationCallback);
        } else {
            TrackingService.start(context, locationCallback);
        }
    }

    /**
     * Sets the context and callback before submitting, because run reads both on a pool thread.
     */
    private void execute(Context context, final CommandCallback commandCallback) {
        contextRef  = new WeakReference<>(context);
        this.callback = commandCallback;
        BackgroundGeolocation.getThreadPool().execute(this);
    }

    /**
     * A first element that is itself an array marks a batch, so [["a"],["b",1]] queues two
     * commands. A JSONException part way through a batch stops the loop but keeps the commands
     * already added. Empty params makes get(0) throw, and that is only logged.
     */
    public static void enqueue(Context context, JSONArray params) {
        synchronized (queue) {
            try {
                if (params.get(0).getClass() == JSONArray.class) {
                    int len = params.length();
                    for (int i = 0; i < len; i++) {
                        JSONArray command = params.getJSONArray(i);
                        addToQueue(command);
                    }
                } else {
                    addToQueue(params);
                }
            } catch (JSONException e) {
                TSLog.logger.error(TSLog.error(Application.m("") + e.getMessage()));
            }
        }
        // Only the caller that flips running from false to true starts draining. Other callers
        // just append, and the active drain reaches their commands.
        if (running.compareAndSet(false,true)) {
            processQueue(context);
        }
    }

    /**
     * Needs an exact class match, so a subclass is rejected. A null argument gets its own message,
     * without the actual class.
     */
    private void checkArgumentType(Class<?> clazz) throws CommandException  {
        if (argument == null) {
            throw(new CommandException(command + Application.m("") + clazz + Application.m("")));
        } else if (argument.getClass() != clazz) {
            throw(new CommandException(command + Application.m("") + clazz + Application.m("") + argument.getClass().toString()));
        }
    }

    /**
     * Called only from enqueue while it holds the queue lock. A malformed command is logged and
     * skipped, so the rest still get queued.
     */
    private static void addToQueue(JSONArray params) {
        try {
            queue.add(new BridgeCommand(params));
        } catch (CommandException e) {
            TSLog.logger.error(TSLog.error(e.toString()), e);
        }
    }

    /**
     * Builds every geofence before calling the adapter. The first bad entry fails the whole
     * command and nothing is added.
     */
    private void addGeofences2() throws CommandException {
        checkArgumentType(JSONArray.class);

        JSONArray json = (JSONArray) argument;
        List<TSGeofence> geofences = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            try {
                geofences.add(buildGeofence(json.getJSONObject(i)));
            } catch (JSONException | TSGeofence.Exception e) {
                callback.onFailure(new CommandException(e.getMessage()));
                return;
            }
        }

        BackgroundGeolocation adapter = BackgroundGeolocation.getInstance(getContext());
        adapter.addGeofences(geofences, new TSCallback() {
            @Override
            public void onFailure(String error) {
                BridgeCommand.this.callback.onFailure(new CommandException(error));
            }

            @Override
            public void onSuccess() {
                BridgeCommand.this.callback.onSuccess();
            }
        });
    }
    /**
     * Removes the head and dispatches it while holding the lock. The callback calls this method
     * again on whichever thread the handler reports from.
     */
    private static void processQueue(final Context context) {
        synchronized (queue) {
            if (queue.isEmpty()) {
                running.set(false);
                return;
            }

            BridgeCommand command = queue.remove(0);
            command.execute(context, new CommandCallback() {
                @Override
                public void onSuccess() {
                    BridgeCommand.processQueue(context);
                }

                @Override
                public void onFailure(CommandException e) {
                    TSLog.logger.error(TSLog.error(e.toString() + Application.m("")), e);
                    BridgeCommand.processQueue(context);
                }
            });
        }
    }

    /**
     * Calls the adapter only when the requested state differs from config.getIsMoving(); otherwise
     * it reports success at once.
     */
    private void changePace() throws CommandException {
        checkArgumentType(Boolean.class);

        Context context = getContext();
        BackgroundGeolocation adapter = BackgroundGeolocation.getInstance(context);
        TSConfig config = TSConfig.getInstance(context);
        boolean isMoving = (Boolean) argument;
        if (config.getIsMoving() != isMoving) {
            adapter.changePace(isMoving, new TSCallback() {
                @Override
                public void onFailure(String error) {
                    BridgeCommand.this.callback.onSuccess();
                }

                @Override
                public void onSuccess() {
                    BridgeCommand.this.callback.onSuccess();
                }
            });
        } else {
            callback.onSuccess();
        }
    }

    /**
     * Takes no argument and passes the adapter's result on to the callback.
     */
    private void destroyLog2() throws CommandException {
        BackgroundGeolocation adapter = BackgroundGeolocation.getInstance(getContext());
        adapter.destroyLog(new TSCallback() {
            @Override
            public void onFailure(String error) {
                BridgeCommand.this.callback.onFailure(new CommandException(error));
            }

            @Override
            public void onSuccess() {
                BridgeCommand.this.callback.onSuccess();
            }
        });
    }

    /**
     * Throws when the Context has been collected; run's catch turns this into a failure.
     */
    private Context getContext() throws CommandException {
        Context context = contextRef.get();
        if (context == null) {
            throw new CommandException(Application.m(""));
        }
        return context;
    }

    /**
     * Needs a String argument as the geofence identifier.
     */
    private void removeGeofence2() throws CommandException {
        checkArgumentType(String.class);
        Context context         = getContext();
        String identifier  = String.valueOf(argument);
        BackgroundGeolocation adapter = BackgroundGeolocation.getInstance(context);
        adapter.removeGeofence(identifier, new TSCallback() {
            @Override
            public void onFailure(String error) {
                BridgeCommand.this.callback.onSuccess();
            }

            @Override
            public void onSuccess() {
                BridgeCommand.this.callback.onSuccess();
            }
        });
    }

    /**
     * A missing argument is replaced by an empty array, so the command is also accepted with no
     * argument. Each element is turned into a string, so [1, "a"] becomes identifiers "1" and "a".
     */
    private void removeGeofences2() throws CommandException {
        if (argument == null) {
            argument = new JSONArray();
        }
        checkArgumentType(JSONArray.class);
        List<String> identifiers = new ArrayList<>();

        try {
            JSONArray arr = (JSONArray) argument;
            for (int i = 0, len = arr.length(); i < len; i++) {
                identifiers.add(arr.get(i).toString());
            }
        } catch (JSONException e) {
            throw new CommandException(e.getMessage());
        }

        BackgroundGeolocation adapter = BackgroundGeolocation.getInstance(getContext());
        adapter.removeGeofences(identifiers, new TSCallback() {
            @Override
            public void onFailure(String error) {
                BridgeCommand.this.callback.onSuccess();
            }

            @Override
            public void onSuccess() {
                BridgeCommand.this.callback.onSuccess();
            }
        });
    }

    /**
     * Merges the JSONObject into the stored config and reports success straight away.
     */
    private void updateConfig() throws CommandException {
        checkArgumentType(JSONObject.class);
        TSConfig config = TSConfig.getInstance(getContext());
        config.updateWithJSONObject((JSONObject) argument);
        callback.onSuccess();
    }

    /**
     * Takes no argument and passes the adapter's stop result on to the callback.
     */
    private void stop2() throws CommandException {
        BackgroundGeolocation adapter = BackgroundGeolocation.getInstance(getContext());
        adapter.stop(new TSCallback() {
            @Override
            public void onFailure(String error) {
                BridgeCommand.this.callback.onFailure(new CommandException(error));
            }

            @Override
            public void onSuccess() {
                BridgeCommand.this.callback.onSuccess();
            }
        });
    }

    /**
     * Needs a String argument as the upload URL and passes a new query from SQLQuery.create() to
     * TSLog.uploadLog.
     */
    private void uploadLog() throws CommandException {
        checkArgumentType(String.class);
        String url          = String.valueOf(argument);
        SQLQuery query      = SQLQuery.create();

        TSLog.uploadLog(getContext(), url, query, new TSCallback(){
            public void onFailure(String error) {
                BridgeCommand.this.callback.onFailure(new CommandException(error));
            }
            public void onSuccess() {
                BridgeCommand.this.callback.onSuccess();
            }
        });
    }

    /**
     * Matches the command name without regard to case; an unknown name fails. Validation errors
     * and RuntimeExceptions both become failures, so one bad command does not stop the queue.
     */
    @Override
    public void run() {
        TSLog.logger.info(Application.m("") + command + Application.m("") + argument + Application.m(""));

        try {
            if (command.equalsIgnoreCase(Application.m(""))) {
                stop2();
            } else if (command.equalsIgnoreCase(Application.m(""))) {
                setTrackingMode(1);
            } else if (command.equalsIgnoreCase(Application.m(""))) {
                setTrackingMode(0);
            } else if (command.equalsIgnoreCase(Application.m(""))) {
                changePace();
            } else if (command.equalsIgnoreCase(Application.m(""))) {
                updateConfig();
            } else if (command.equalsIgnoreCase(Application.m(""))) {
                addGeofence2();
            } else if (command.equalsIgnoreCase(Application.m(""))) {
                addGeofences2();
            } else if (command.equalsIgnoreCase(Application.m(""))) {
                removeGeofence2();
            } else if (command.equalsIgnoreCase(Application.m(""))) {
                removeGeofences2();
            } else if (command.equalsIgnoreCase(Application.m(""))) {
                uploadLog();
            } else if (command.equalsIgnoreCase(Application.m(""))) {
                destroyLog2();
            } else {
                callback.onFailure(new CommandException(Application.m("") + command));
            }
        } catch (CommandException e) {
            callback.onFailure(e);
        } catch (RuntimeException e) {
            callback.onFailure(new CommandException(e.getMessage()));
        }
    }
}
