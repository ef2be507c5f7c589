/*
 * Multiplexes several unrelated jobs onto one object. It can forward qualifying fixes to a car or
 * ride detector. It can act as a Retrofit Callback that applies an identity switch to a user and
 * reports it with toasts. It can recycle a Resource or post it to the main looper, drive OsdModule
 * data tunnels, timers and listening through an OfflineMapBinding, or hold an address list parsed
 * from JSON. Besides target, mysteryMode is the only mutable state, and several roles both read
 * and write it.
 */
package motion.detect;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.callback.MultiListener;
import app.common.MultiTypeHandler;
import app.context.ContextUtils;
import app.dao.Dispatcher;
import app.download.ActionDispatcher;
import app.download.TaskRunnable;
import app.facecapture.OfflineMapBinding;
import app.live.dialog.LiveMoreOptionsDialog;
import app.live.dialog.LiveMoreOptionsListener;
import app.mapengine.MapEngineUtils;
import app.tasks.BackgroundTask;
import app.tasks.ServiceHandle;
import app.ui.callbacks.MessageCallback;
import app.upload.ConstantCost;
import app.upload.DataTunnel;
import app.upload.TunnelContext;
import app.util2.CommonUtils;
import app.utils.MiscUtils;

import com.amap.location.support.bean.location.AmapLocation;
import com.cynoria.common.entity.User;
import com.cynoria.common.network.ApiResponse;
import com.cynoria.user.activity.PropCardActivity;

import location.ExtLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import json.ExtendedJsonWrapper;
import json.JsonWrapper;

import action.ActionHandler;
import timer.Scheduler;

import osd.OsdModule;
import phone.ServiceLocatorA;

import looper.LooperHolder;


import network.NetworkMonitor;

import org.json.JSONArray;
import org.json.JSONObject;

import profile.ProfileFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


import command.CommandHandler;

import com.bumptech.glide.load.engine.Resource;

/**
 * The constructor and type decide what target holds. After setMode it is a MotionDetector. Type 5
 * holds a main-looper Handler and type 7 a String[]. Type 2 holds an OfflineMapBinding. For
 * responses, type 1 holds an ActionDispatcher and any other type a MultiListener. Methods
 * cast target without checking, so a call outside its role throws ClassCastException. mysteryMode
 * also means something different in each role.
 */
public final class OsdDetector implements MotionDetector, Callback, CommandHandler {
   public Object target;
   /**
    * In update it marks that a forwarding run is in progress, and in onResponse it is the identity
    * value applied on success. In execute, true makes every command a no-op. In dispatch, false
    * without force means recycle instead of post. The JSON constructor loads it from
    * override_default.
    */
   public boolean mysteryMode;
   /**
    * Only onFailure and onResponse branch on type: 1 selects the dialog path and any other value
    * the profile path.
    */
   public final int type;

   /**
    * Stores target and flag unchanged, so it can set up any role given a matching target.
    */
   public OsdDetector(Object target, boolean mysteryMode, int type) {
      this.type = type;
      this.target = target;
      this.mysteryMode = mysteryMode;
   }

   public OsdDetector(OfflineMapBinding binding) {
      // mysteryMode stays false, so execute handles commands until command 13 sets it.
      this.type = 2;
      this.target = binding;
   }

   public OsdDetector(int type) {
      this.type = type;
      // Only type 5 builds a target. Any other type leaves target null until setMode or a caller
      // assigns it.
      switch (type) {
         case 5:
            // Messages posted by dispatch reach MessageCallback(1) on the main thread.
            this.target = new Handler(Looper.getMainLooper(), new MessageCallback(1));
            return;
         default:
            return;
      }
   }

   public OsdDetector(JSONObject object) {
      // Type 7 is set even for a null object, which leaves target null and mysteryMode false.
      this.type = 7;
      if (object != null) {
         this.mysteryMode = object.optBoolean("override_default");
         ArrayList list = new ArrayList();
         JSONArray array = object.optJSONArray("ips");
         // urls is read only when ips is absent or not an array. For example,
         // {"urls":["a","b"],"override_default":true} yields target {"a","b"} and mysteryMode
         // true.
         if (array == null) {
            array = object.optJSONArray("urls");
         }

         if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
               // Entries for which optString yields null are skipped, so the result can be shorter
               // than the JSON array.
               String value = array.optString(i, null);
               if (value != null) {
                  list.add(value);
               }
            }
         }

         // An object with neither key still gets an empty array, not null.
         this.target = (String[]) list.toArray(new String[0]);
      }
   }

   @Override
   public void update(AmapLocation location) {
      // A null target means setMode chose no detector, and then every fix is ignored.
      MotionDetector detector = (MotionDetector) this.target;
      if (detector == null) {
         return;
      }

      // b_4 == 0 ends a run. If fixes were being forwarded, the wrapped history is cleared so a
      // later run starts fresh.
      if (location.b_4 == 0) {
         if (this.mysteryMode) {
            this.reset();
         }

         this.mysteryMode = false;
      } else if (location instanceof ExtLocation && ((ExtLocation) location).j() == 1) {
         this.mysteryMode = true;

         try {
            // Exceptions from the wrapped detector are discarded, so they never reach the caller
            // of update.
            detector.update(location);
         } catch (Exception e) {
         }
      }

   }

   @Override
   public boolean isDetected() {
      MotionDetector detector = (MotionDetector) this.target;
      // With no detector this returns false instead of failing.
      return detector == null ? false : detector.isDetected();
   }

   public synchronized void dispatch(Resource message, boolean force) {
      // Without the flag or force, the resource is recycled at once. The flag is raised during
      // recycle, so a dispatch made from inside recycle on the same thread (the lock is reentrant)
      // posts to the Handler instead of recycling again.
      if (!this.mysteryMode && !force) {
         this.mysteryMode = true;
         message.recycle();
         this.mysteryMode = false;
      } else {
         ((Handler) this.target).obtainMessage(1, message).sendToTarget();
      }

   }

   /**
    * Modes 5 and 6 each install a fresh detector and drop any earlier history. Any other mode
    * clears target and logs only when a detector was set.
    */
   public void setMode(int mode) {
      if (mode == 5) {
         this.target = new CarMotionDetector();
         CommonUtils.logError("osd", "use car");
      } else if (mode == 6) {
         this.target = new RideMotionDetector();
         CommonUtils.logError("osd", "use ride");
      } else if ((MotionDetector) this.target != null) {
         this.target = null;
         CommonUtils.logError("osd", "no use");
      }

   }

   @Override
   public void onFailure(Call call, Throwable error) {
      // Both paths show the same identity-switch failure toast. Type 1 reaches the dialog through
      // an ActionDispatcher, and other types reach the profile fragment through a MultiListener.
      switch (this.type) {
         case 1:
            error.getMessage();
            MapEngineUtils.showToast(((LiveMoreOptionsDialog) ((ActionDispatcher) this.target).target).getContext(), "切换身份失败");
            return;
         default:
            error.getMessage();
            MapEngineUtils.showToast(((ProfileFragment) ((MultiListener) this.target).target).getContext(), "切换身份失败");
            return;
      }

   }

   @Override
   public void onResponse(Call call, Response response) {
      // Both branches follow the same rules. An unsuccessful HTTP reply shows the failure toast, a
      // successful reply with a null body shows nothing, and otherwise the body's code picks the
      // outcome.
      switch (this.type) {
         case 1: {
            Objects.toString(response.body());
            boolean successful = response.isSuccessful();
            ActionDispatcher dispatcher = (ActionDispatcher) this.target;
            if (successful) {
               ApiResponse apiResponse = (ApiResponse) response.body();
               if (apiResponse != null) {
                  // On code 200 the user's mystery flag is set to mysteryMode, and default info is
                  // requested only when the flag becomes true. The listener is then notified and
                  // the success toast shown.
                  if (apiResponse.getCode() == 200) {
                     User user = ((LiveMoreOptionsDialog) dispatcher.target).user;
                     boolean mystery = this.mysteryMode;
                     user.setIsMysteryPerson(mystery);
                     LiveMoreOptionsDialog dialog = (LiveMoreOptionsDialog) dispatcher.target;
                     if (mystery) {
                        MiscUtils.requestDefaultInfo(dialog.getContext(), new Dispatcher(8, dialog));
                     }

                     LiveMoreOptionsListener listener = dialog.listener;
                     if (listener != null) {
                        listener.onMysteryMen();
                     }

                     MapEngineUtils.showToast(dialog.getContext(), "切换身份成功");
                  } else if (apiResponse.getCode() == 6001) {
                     Fragment fragment = (LiveMoreOptionsDialog) dispatcher.target;
                     fragment.startActivity(new Intent(fragment.getContext(), PropCardActivity.class));
                     MapEngineUtils.showToast(((LiveMoreOptionsDialog) dispatcher.target).getContext(), apiResponse.getMsg());
                  } else {
                     MapEngineUtils.showToast(((LiveMoreOptionsDialog) dispatcher.target).getContext(), apiResponse.getMsg());
                  }
               }
            } else {
               MapEngineUtils.showToast(((LiveMoreOptionsDialog) dispatcher.target).getContext(), "切换身份失败");
            }
            return;
         }
         default: {
            Objects.toString(response.body());
            boolean successful = response.isSuccessful();
            MultiListener task = (MultiListener) this.target;
            if (successful) {
               ApiResponse apiResponse = (ApiResponse) response.body();
               if (apiResponse != null) {
                  // Same as the dialog path, except that the profile fragment has no listener to
                  // notify.
                  if (apiResponse.getCode() == 200) {
                     User user = ((ProfileFragment) task.target).user;
                     boolean mystery = this.mysteryMode;
                     user.setIsMysteryPerson(mystery);
                     Fragment fragment = (ProfileFragment) task.target;
                     if (mystery) {
                        MiscUtils.requestDefaultInfo(fragment.getContext(), new ActionHandler(16, fragment));
                     }

                     MapEngineUtils.showToast(fragment.getContext(), "切换身份成功");
                  } else if (apiResponse.getCode() == 6001) {
                     Fragment fragment = (ProfileFragment) task.target;
                     fragment.startActivity(new Intent(fragment.getContext(), PropCardActivity.class));
                     MapEngineUtils.showToast(((ProfileFragment) task.target).getContext(), apiResponse.getMsg());
                  } else {
                     MapEngineUtils.showToast(((ProfileFragment) task.target).getContext(), apiResponse.getMsg());
                  }
               }
            } else {
               MapEngineUtils.showToast(((ProfileFragment) task.target).getContext(), "切换身份失败");
            }
            return;
         }
      }

   }

   /**
    * Dispatches numbered commands to the binding's OsdModule, and each branch casts target to
    * OfflineMapBinding. Commands outside 10 to 15 do nothing.
    */
   @Override
   public void execute(int command, int subCommand, int key, Object data) {
      // Once command 13 sets the flag, every later command returns here.
      if (this.mysteryMode) {
         return;
      }

      // Command 10 sends data. subCommand 1 counts a hit, and subCommands 2 to 5 pass data to
      // tunnels B, D, E and C in that order. Any other subCommand sends nothing.
      if (command == 10) {
         OsdModule module = (OsdModule) ((OfflineMapBinding) this.target).session;
         if (subCommand != 1) {
            if (subCommand != 2) {
               if (subCommand != 3) {
                  if (subCommand != 4) {
                     if (subCommand != 5) {
                        module.getClass();
                     } else {
                        DataTunnel tunnel = module.tunnelC;
                        if (tunnel != null) {
                           tunnel.send((byte[]) data);
                        }
                     }
                  } else {
                     DataTunnel tunnel = module.tunnelE;
                     if (tunnel != null) {
                        // Only tunnel E takes a String, which is encoded with OsdModule.charset;
                        // the other tunnels expect a byte array in data.
                        tunnel.send(((String) data).getBytes(OsdModule.charset));
                     }
                  }
               } else {
                  DataTunnel tunnel = module.tunnelD;
                  if (tunnel != null) {
                     tunnel.send((byte[]) data);
                  }
               }
            } else {
               DataTunnel tunnel = module.tunnelB;
               if (tunnel != null) {
                  tunnel.send((byte[]) data);
               }
            }
         } else {
            TunnelContext tunnelContext = module.tunnelContext;
            if (tunnelContext != null) {
               HashMap cache = tunnelContext.cache;
               // Hits are counted per key: a key not yet in cache goes to 1, then to 2 on its next
               // hit. The config refresh and the post of ConstantCost.INSTANCE follow.
               int count = cache.get(Integer.valueOf(key)) != null ? ((Integer) cache.get(Integer.valueOf(key))).intValue() : 0;
               cache.put(key, count + 1);
               tunnelContext.config.refresh();
               tunnelContext.network.post(ConstantCost.INSTANCE);
            }
         }
      } else if (command == 11) {
         // Command 11 handles a network change. The type is read under module.locationLock, and
         // the context timer restarts with 20000 only when the type is not -1. All four tunnels
         // are told the new type, -1 included.
         OsdModule module = (OsdModule) ((OfflineMapBinding) this.target).session;
         int networkType;
         synchronized (module.locationLock) {
            ContextUtils.analyzer.getServiceHost().getClass();
            networkType = NetworkMonitor.instance.getNetworkType();
         }

         TunnelContext tunnelContext = module.tunnelContext;
         if (tunnelContext != null && networkType != -1) {
            tunnelContext.config.refresh();
            tunnelContext.timer.start(20000L);
         }

         DataTunnel tunnel = module.tunnelB;
         if (tunnel != null) {
            tunnel.onNetworkChanged(networkType);
         }

         tunnel = module.tunnelD;
         if (tunnel != null) {
            tunnel.onNetworkChanged(networkType);
         }

         tunnel = module.tunnelE;
         if (tunnel != null) {
            tunnel.onNetworkChanged(networkType);
         }

         tunnel = module.tunnelC;
         if (tunnel != null) {
            tunnel.onNetworkChanged(networkType);
         }
      } else if (command == 12) {
         // Command 12 runs an ExtendedJsonWrapper on a new command_thread that shares
         // module.locationLock. Other wrappers, and a network type of 0, are ignored.
         JsonWrapper wrapper = (JsonWrapper) data;
         OsdModule module = (OsdModule) ((OfflineMapBinding) this.target).session;
         if (wrapper instanceof ExtendedJsonWrapper) {
            int networkType;
            synchronized (module.locationLock) {
               ContextUtils.analyzer.getServiceHost().getClass();
               networkType = NetworkMonitor.instance.getNetworkType();
            }

            if (networkType != 0) {
               ExtendedJsonWrapper extended = (ExtendedJsonWrapper) wrapper;
               TaskRunnable task = new TaskRunnable();
               task.lock = module.locationLock;
               task.command = extended;
               new Thread(task, "command_thread").start();
            }
         }
      } else if (command == 13) {
         // Command 13 shuts down. The flag is set first so later commands are ignored, pending
         // handler callbacks are removed, and the network and timer of the context and every
         // tunnel stop. Listening then stops, and BackgroundTask(28, this) is posted last so the
         // callback removal cannot discard it.
         this.mysteryMode = true;
         ((MultiTypeHandler) ((OfflineMapBinding) this.target).target).removeAllCallbacks();
         OsdModule module = (OsdModule) ((OfflineMapBinding) this.target).session;
         TunnelContext tunnelContext = module.tunnelContext;
         if (tunnelContext != null) {
            tunnelContext.network.stop();
            tunnelContext.timer.stop();
         }

         DataTunnel tunnel = module.tunnelB;
         if (tunnel != null) {
            tunnel.network.stop();
            tunnel.timer.stop();
         }

         tunnel = module.tunnelD;
         if (tunnel != null) {
            tunnel.network.stop();
            tunnel.timer.stop();
         }

         tunnel = module.tunnelE;
         if (tunnel != null) {
            tunnel.network.stop();
            tunnel.timer.stop();
         }

         tunnel = module.tunnelC;
         if (tunnel != null) {
            tunnel.network.stop();
            tunnel.timer.stop();
         }

         ServiceLocatorA locator = ContextUtils.analyzer.getModuleRegistry();
         ServiceHandle handle = (ServiceHandle) ((OfflineMapBinding) this.target).response;
         locator.stopListening(handle);
         ((MultiTypeHandler) ((OfflineMapBinding) this.target).target).post2(new BackgroundTask(28, this));
      } else if (command == 14) {
         // Command 14 pauses: it stops listening and pauses timers. Unlike 13, it leaves networks
         // running and the flag clear, so command 15 can resume.
         ServiceLocatorA locator = ContextUtils.analyzer.getModuleRegistry();
         ServiceHandle handle = (ServiceHandle) ((OfflineMapBinding) this.target).response;
         locator.stopListening(handle);
         OsdModule module = (OsdModule) ((OfflineMapBinding) this.target).session;
         TunnelContext tunnelContext = module.tunnelContext;
         if (tunnelContext != null) {
            Scheduler timer = tunnelContext.timer;
            if (timer != null) {
               timer.pause();
            }
         }

         DataTunnel tunnel = module.tunnelB;
         if (tunnel != null) {
            Scheduler timer = tunnel.timer;
            if (timer != null) {
               timer.pause();
            }
         }

         tunnel = module.tunnelC;
         if (tunnel != null) {
            Scheduler timer = tunnel.timer;
            if (timer != null) {
               timer.pause();
            }
         }

         tunnel = module.tunnelD;
         if (tunnel != null) {
            Scheduler timer = tunnel.timer;
            if (timer != null) {
               timer.pause();
            }
         }

         tunnel = module.tunnelE;
         if (tunnel != null) {
            Scheduler timer = tunnel.timer;
            if (timer != null) {
               timer.pause();
            }
         }
      } else if (command == 15) {
         // Command 15 resumes: listening restarts on binding.root. Each timer is unpaused and
         // started with 20, far shorter than the 20000 used by command 11.
         ServiceLocatorA locator = ContextUtils.analyzer.getModuleRegistry();
         OfflineMapBinding binding = (OfflineMapBinding) this.target;
         ServiceHandle handle = (ServiceHandle) binding.response;
         LooperHolder root = (LooperHolder) binding.root;
         locator.startListening(handle, root);
         OsdModule module = (OsdModule) ((OfflineMapBinding) this.target).session;
         TunnelContext tunnelContext = module.tunnelContext;
         if (tunnelContext != null) {
            Scheduler timer = tunnelContext.timer;
            if (timer != null) {
               timer.paused = false;
               timer.start(20L);
            }
         }

         DataTunnel tunnel = module.tunnelB;
         if (tunnel != null) {
            Scheduler timer = tunnel.timer;
            if (timer != null) {
               timer.paused = false;
               timer.start(20L);
            }
         }

         tunnel = module.tunnelC;
         if (tunnel != null) {
            Scheduler timer = tunnel.timer;
            if (timer != null) {
               timer.paused = false;
               timer.start(20L);
            }
         }

         tunnel = module.tunnelD;
         if (tunnel != null) {
            Scheduler timer = tunnel.timer;
            if (timer != null) {
               timer.paused = false;
               timer.start(20L);
            }
         }

         tunnel = module.tunnelE;
         if (tunnel != null) {
            Scheduler timer = tunnel.timer;
            if (timer != null) {
               timer.paused = false;
               timer.start(20L);
            }
         }
      }

   }

   @Override
   public void reset() {
      // update calls this when a forwarding run ends, and callers can call it too. A null target
      // makes it a no-op, and detector exceptions are discarded after the log line.
      MotionDetector detector = (MotionDetector) this.target;
      if (detector == null) {
         return;
      }

      try {
         CommonUtils.logError("osd", "reset");
         detector.reset();
      } catch (Exception e) {
      }

   }
}
