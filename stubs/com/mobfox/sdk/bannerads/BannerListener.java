// Stand-in for the MobFox ad SDK, which no registry here serves: the callbacks Main2Activity implements.
package com.mobfox.sdk.bannerads;

import android.view.View;

public interface BannerListener {
    void onBannerLoaded(View banner);

    void onBannerError(View banner, Exception error);

    void onBannerClicked(View banner);

    void onBannerClosed(View banner);

    void onBannerFinished();

    void onNoFill(View view);
}
