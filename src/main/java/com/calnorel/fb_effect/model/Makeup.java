/*
 * Describes one makeup item and builds its icon and zip URLs from the FBEffect base for its idCard
 * plus its own icon or name. The no-argument constructor makes the "none" entry, which is shared
 * as NO_MAKEUP. resetConfigDownload sets matching entries in the stored lipstick config back to
 * download 2 and saves the result as JSON through FBConfigTools.
 */
package com.calnorel.fb_effect.model;

import com.google.gson.Gson;
import com.calnorel.facebeauty.FBEffect;
import com.calnorel.fb_effect.utils.FBConfigTools;

import java.util.List;

public class Makeup {
    public static final Makeup NO_MAKEUP = new Makeup();

    private String name;
    private String title;
    private String title_en;
    private String category;
    private String icon;
    /**
     * The field initializer, the constructor and both reset methods all use 2 as the starting
     * download value.
     */
    private int download = 2;
    private int idCard;
    private int type;

    public Makeup() {
        this.name = "";
        this.title = "无";
        this.title_en = "NONE";
        this.category = "";
        this.icon = "";
        this.download = 2;
        this.idCard = 0;
        this.type = -1;
    }

    public final void setIdCard(int idCard) {
        this.idCard = idCard;
    }

    public final String getIconUrl() {
        return FBEffect.shareInstance().getMakeupUrl(this.idCard) + this.icon;
    }

    public final int getIdCard() {
        return this.idCard;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTitleEn() {
        return this.title_en;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * For example, name "red" gives the base URL followed by "red.zip".
     */
    public final String getZipUrl() {
        return FBEffect.shareInstance().getMakeupUrl(this.idCard) + this.name + ".zip";
    }

    public final int getDownload() {
        return this.download;
    }

    public final void resetDownload() {
        this.download = 2;
    }

    @Override
    public final String toString() {
        return "Makeup{name='" + name + "', title='" + title + "', title_en='" + title_en + "', category='" + category + "', icon='" + icon + "', download=" + download + "', idCard=" + idCard + "', type=" + type + "'}";
    }

    public final void resetConfigDownload() {
        // Only idCard 0 is handled, so for any other id the stored config stays as it was.
        if (this.idCard == 0) {
            LipstickConfig htMakeupConfig = FBConfigTools.getInstance().getLipstickConfig();
            for (Makeup htMakeup : (List<Makeup>) htMakeupConfig.getMakeupLipstick()) {
                // Entries match on both name and icon, so every entry with that pair is reset, and
                // this instance changes only if it is itself in the list.
                if ((this.name.equals(htMakeup.name)) && (htMakeup.icon.equals(this.icon))) {
                    htMakeup.download = 2;
                }
            }
            // The whole list is serialized again and saved under this idCard, which is always 0
            // here.
            FBConfigTools.getInstance().saveLipstickConfig(this.idCard, new Gson().toJson(htMakeupConfig));
        }
    }

}
