package com.bytedance.sdk.openadsdk.api.plugin.bridge;

import android.text.TextUtils;

import com.bykv.if_.if_.if_.if_.x;
import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.bytedance.sdk.openadsdk.TTPluginListener;
import com.bytedance.sdk.openadsdk.api.plugin.PluginManager;

/**
 * Answers plugin queries (install state, load, versions, class loader) through the bridge protocol.
 */
public final class PluginBridge implements Bridge {

  /**
   * volatile makes the instance written inside the lock visible to threads that read it in the
   * unlocked first check.
   */
  private static volatile PluginBridge instance;

  /**
   * Double-checked locking: the second null test inside the lock stops two racing threads from
   * each creating an instance.
   */
  public static PluginBridge getInstance() {
    if (PluginBridge.instance == null) {
      synchronized (PluginBridge.class) {
        if (PluginBridge.instance == null) {
          PluginBridge.instance = new PluginBridge();
        }
      }
    }
    return PluginBridge.instance;
  }

  @Override
  public ValueSet values() {
    return x.if__3()
            .if__8(10000, 4)
            .x();
  }

  @Override
  public <T> T call(int methodId, ValueSet valueSet, Class<T> returnType) {
    String pluginName;
    switch (methodId) {
      // Ids 6 and 105 share one handler, as do 7 and 104, so either number gives the same answer.
      case 6:
      case 105:
        if (valueSet != null) {
          pluginName = valueSet.stringValue(0);
          return (T) Boolean.valueOf(Zeus.isPluginInstalled(pluginName));
        } else {
          return (T) Boolean.valueOf(false);
        }
      case 8:
        String version = "";
        if (valueSet != null) {
          version = PluginManager.getPluginVersion(valueSet.stringValue(0));
        }
        if (TextUtils.isEmpty(version)) {
          version = "0.0.0.0";
        }
        return (T) version;
      case 4:
        Plugin plugin;
        if (valueSet != null) {
          pluginName = valueSet.stringValue(0);
          // Returns the class loader field of the plugin Zeus finds for this name, or null when
          // none is found.
          plugin = Zeus.getPlugin(pluginName);
          return plugin != null ? (T) plugin.mClassLoader : null;
        }
        return null;
      case 103:
        // Unlike id 4, ids 101 to 103 go through findPlugin, which returns null for an empty name
        // without asking Zeus.
        plugin = findPlugin(valueSet);
        if (plugin != null) {
          return (T) Integer.valueOf(plugin.getVersion());
        }
        return null;
      case 101:
        plugin = findPlugin(valueSet);
        if (plugin != null) {
          return (T) Integer.valueOf(plugin.getApiVersionCode());
        }
        return null;
      case 102:
        plugin = findPlugin(valueSet);
        if (plugin != null) {
          return (T) Integer.valueOf(plugin.getInternalVersionCode());
        }
        return null;
      case 7:
      case 104:
        if (valueSet != null) {
          pluginName = valueSet.stringValue(0);
          return (T) Boolean.valueOf(Zeus.isPluginLoaded(pluginName));
        } else {
          return (T) Boolean.valueOf(false);
        }
      case 5:
        if (valueSet != null) {
          pluginName = valueSet.stringValue(0);
          return (T) Boolean.valueOf(Zeus.loadPlugin(pluginName));
        } else {
          return (T) Boolean.valueOf(false);
        }
      case 100:
        if (valueSet != null) {
          pluginName = valueSet.stringValue(0);
          // Returns null in every case, so the caller gets no confirmation that anything was
          // uninstalled.
          Zeus.unInstallPlugin(pluginName);
          return null;
        }
        return null;
      case 106:
        TTPluginListener listener = null;
        if (valueSet != null) {
          // The listener is read as an object from index 0. A missing set or a null listener is
          // ignored; otherwise the listener is registered with the PluginManager obtained for the
          // application context.
          listener = valueSet.objectValue(0, TTPluginListener.class);
        }
        if (listener != null) {
          PluginManager.getInstance(TTAppContextHolder.getContext()).addPluginListener(listener);
          return null;
        }
        return null;
    }
    return null;
  }

  /**
   * Shared by ids 101, 102 and 103. It returns null for a missing set or an empty or null name,
   * and otherwise whatever Zeus.getPlugin returns for that name.
   */
  private Plugin findPlugin(ValueSet valueSet) {
    if (valueSet == null) {
      return null;
    }
    String pluginName = valueSet.stringValue(0);
    if (TextUtils.isEmpty(pluginName)) {
      return null;
    }
    return Zeus.getPlugin(pluginName);
  }
}
