/*
 * Wraps one DownloadModel so it can be read and driven through the Bridge interface, where every
 * property and action is addressed by a numeric id instead of a method name. values() takes a
 * snapshot of the readable properties by calling each getter and pairing its result with an id
 * between 223400 and 223442. call() dispatches the three action ids and the file-path setter to
 * the matching methods. Every getter and action checks the wrapped model for null first. A bridge
 * built over null therefore yields null, 0 or false and performs no action instead of throwing.
 */
package com.bytedance.sdk.openadsdk.api.download;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Exposes a {@link DownloadModel} through the bridge protocol, keyed by numeric ids.
 */
public class DownloadBridge implements Bridge {
  /**
   * The only state of the bridge. It is set once in the constructor and never reassigned within
   * this class, so every getter and action works on the same model. It may be null.
   */
  private DownloadModel model;

  /**
   * No null check is done here; each method handles a null model itself. The reference is stored
   * as given, so later changes made to that model object show up in later values() snapshots.
   */
  public DownloadBridge(DownloadModel model) {
    this.model = model;
  }

  @Override
  public ValueSet values() {
    // Each call runs every getter again, so the set reflects the model at that moment, not at
    // construction. Ids 223417, 223419 and 223420 are not listed here because call() uses those
    // numbers for actions. With a null model every entry is still added, holding null, 0 or false.
    return com.bykv.if_.if_.if_.if_.x.if__3()
            .if__7(223400, getDownloadUrl())
            .if__6(223401, getBackupUrls())
            .if__7(223402, getNotificationJumpUrl())
            .if__11(223403, getId())
            .if__7(223404, getMd5())
            .if__11(223405, getExpectFileLength())
            .if__11(223406, getExtraValue())
            .if__7(223407, getName())
            .if__7(223408, getMimeType())
            .if__6(223409, getHeaders())
            .if__10(223410, isShowToast())
            .if__10(223411, isShowNotification())
            .if__10(223412, isNeedWifi())
            .if__10(223413, isInExternalPublicDir())
            .if__10(223414, isVisibleInDownloadsUi())
            .if__7(223415, getFilePath())
            .if__7(223416, getFileName())
            .if__6(223418, getDownloadSettings())
            .if__10(223421, needsIndependentProcess())
            .if__8(223422, getVersionCode())
            .if__7(223423, getVersionName())
            .if__10(223424, isAd())
            .if__7(223425, getLogExtra())
            .if__7(223426, getPackageName())
            .if__7(223427, getAppIcon())
            .if__6(223428, getDeepLink())
            .if__6(223429, getClickTrackUrl())
            .if__6(223430, getExtra())
            .if__8(223431, getModelType())
            .if__6(223432, getQuickAppModel())
            .if__10(223433, isAutoInstallWithoutNotification())
            .if__6(223434, getDownloadFileUriProvider())
            .if__10(223435, shouldDownloadWithPatchApply())
            .if__8(223436, getExecutorGroup())
            .if__8(223437, getFunnelType())
            .if__7(223438, getStartToast())
            .if__7(223439, getSdkMonitorScene())
            .if__10(223440, isAutoInstall())
            .if__10(223441, isDistinctDir())
            .if__10(223442, isPauseEnabled())
            .x();
  }

  @Override
  public <T> T call(int methodId, ValueSet valueSet, Class<T> returnType) {
    // Unknown ids fall through to the final return null, and so do the three void actions. A null
    // result therefore does not tell the caller whether the id was recognised.
    switch (methodId) {
      case 223417:
        forceWifiDownload();
        return null;
      case 223419:
        hideToastForcibly();
        return null;
      case 223420:
        hideNotificationForcibly();
        return null;
      case 223430:
        // The new path is read from key 223431 of the argument set. Without a set, the model is
        // left unchanged and null is returned.
        if (valueSet != null) {
          // The cast to T is unchecked because T is erased. If returnType is not DownloadModel or
          // a supertype, nothing fails here; a ClassCastException appears where the caller uses
          // the result.
          return (T) setFilePath(valueSet.objectValue(223431, String.class));
        }
        return null;
    }
    return null;
  }

  public String getDownloadUrl() {
    return (this.model != null ? this.model.getDownloadUrl() : null);
  }

  public List<String> getBackupUrls() {
    return (this.model != null ? this.model.getBackupUrls() : null);
  }

  public String getNotificationJumpUrl() {
    return (this.model != null ? this.model.getNotificationJumpUrl() : null);
  }

  /**
   * A null model returns 0, the same as a model whose id is 0, so callers cannot tell the two
   * cases apart from this value alone.
   */
  public long getId() {
    return (this.model != null ? this.model.getId() : 0);
  }

  public String getMd5() {
    return (this.model != null ? this.model.getMd5() : null);
  }

  public long getExpectFileLength() {
    return (this.model != null ? this.model.getExpectFileLength() : 0);
  }

  public long getExtraValue() {
    return (this.model != null ? this.model.getExtraValue() : 0);
  }

  public String getName() {
    return (this.model != null ? this.model.getName() : null);
  }

  public String getMimeType() {
    return (this.model != null ? this.model.getMimeType() : null);
  }

  public Map<String, String> getHeaders() {
    return (this.model != null ? this.model.getHeaders() : null);
  }

  public boolean isShowToast() {
    return (this.model != null ? this.model.isShowToast() : false);
  }

  public boolean isShowNotification() {
    return (this.model != null ? this.model.isShowNotification() : false);
  }

  public boolean isNeedWifi() {
    return (this.model != null ? this.model.isNeedWifi() : false);
  }

  public boolean isInExternalPublicDir() {
    return (this.model != null ? this.model.isInExternalPublicDir() : false);
  }

  public boolean isVisibleInDownloadsUi() {
    return (this.model != null ? this.model.isVisibleInDownloadsUi() : false);
  }

  public String getFilePath() {
    return (this.model != null ? this.model.getFilePath() : null);
  }

  public String getFileName() {
    return (this.model != null ? this.model.getFileName() : null);
  }

  /**
   * Reached from the bridge through call() id 223417. With a null model nothing happens, and no
   * error is reported to the caller.
   */
  public void forceWifiDownload() {
    if (this.model != null) {
      this.model.forceWifi();
    }
  }

  public JSONObject getDownloadSettings() {
    return (this.model != null ? this.model.getDownloadSettings() : null);
  }

  /**
   * Reached through call() id 223419; it does nothing when there is no model.
   */
  public void hideToastForcibly() {
    if (this.model != null) {
      this.model.forceHideToast();
    }
  }

  /**
   * Reached through call() id 223420; it does nothing when there is no model.
   */
  public void hideNotificationForcibly() {
    if (this.model != null) {
      this.model.forceHideNotification();
    }
  }

  /**
   * The bridge name differs from the model's needIndependentProcess(). The result is published in
   * values() under id 223421.
   */
  public boolean needsIndependentProcess() {
    return (this.model != null ? this.model.needIndependentProcess() : false);
  }

  public int getVersionCode() {
    return (this.model != null ? this.model.getVersionCode() : 0);
  }

  public String getVersionName() {
    return (this.model != null ? this.model.getVersionName() : null);
  }

  public boolean isAd() {
    return (this.model != null ? this.model.isAd() : false);
  }

  public String getLogExtra() {
    return (this.model != null ? this.model.getLogExtra() : null);
  }

  public String getPackageName() {
    return (this.model != null ? this.model.getPackageName() : null);
  }

  public String getAppIcon() {
    return (this.model != null ? this.model.getAppIcon() : null);
  }

  public DeepLink getDeepLink() {
    return (this.model != null ? this.model.getDeepLink() : null);
  }

  public List<String> getClickTrackUrl() {
    return (this.model != null ? this.model.getClickTrackUrl() : null);
  }

  public JSONObject getExtra() {
    return (this.model != null ? this.model.getExtra() : null);
  }

  public int getModelType() {
    return (this.model != null ? this.model.getModelType() : 0);
  }

  public com.ss.android.download.api.model.j getQuickAppModel() {
    return (this.model != null ? this.model.getQuickAppModel() : null);
  }

  public boolean isAutoInstallWithoutNotification() {
    return (this.model != null ? this.model.autoInstallWithoutNotification() : false);
  }

  public IDownloadFileUriProvider getDownloadFileUriProvider() {
    return (this.model != null ? this.model.getDownloadFileUriProvider() : null);
  }

  public boolean shouldDownloadWithPatchApply() {
    return (this.model != null ? this.model.shouldDownloadWithPatchApply() : false);
  }

  public int getExecutorGroup() {
    return (this.model != null ? this.model.getExecutorGroup() : 0);
  }

  public int getFunnelType() {
    return (this.model != null ? this.model.getFunnelType() : 0);
  }

  public String getStartToast() {
    return (this.model != null ? this.model.getStartToast() : null);
  }

  /**
   * Returns whatever the model's setFilePath returns and is reached through call() id 223430. It
   * returns null when there is no model, so a null result does not confirm that the path was set.
   */
  public DownloadModel setFilePath(String filePath) {
    return (this.model != null ? this.model.setFilePath(filePath) : null);
  }

  public String getSdkMonitorScene() {
    return (this.model != null ? this.model.getSdkMonitorScene() : null);
  }

  public boolean isAutoInstall() {
    return (this.model != null ? this.model.isAutoInstall() : false);
  }

  /**
   * Maps to the model's distinctDir(); values() publishes it under id 223441.
   */
  public boolean isDistinctDir() {
    return (this.model != null ? this.model.distinctDir() : false);
  }

  /**
   * Maps to the model's enablePause(); values() publishes it under id 223442.
   */
  public boolean isPauseEnabled() {
    return (this.model != null ? this.model.enablePause() : false);
  }
}
