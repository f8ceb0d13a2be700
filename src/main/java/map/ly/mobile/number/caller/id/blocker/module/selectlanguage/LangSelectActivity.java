/*
 * Shows the language picker, either as a step of the app's start flow or as a page for changing
 * the language, depending on SplashPreferences.currentPage. The view model holds the current pick,
 * which starts from the device locale. A null pick means the system-language row, which sits
 * outside the list and is tracked as adapter position -1. onCreate sets up the page for its mode,
 * wires the list, divider and click listeners, then marks the starting selection. After that,
 * selectLanguage keeps the adapter's selectedPosition, the view model and the system row's
 * indicator in step.
 */
package map.ly.mobile.number.caller.id.blocker.module.selectlanguage;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelLazy;

import com.gyf.immersionbar.a_2;

import map.mobile.number.caller.id.blocker.LazyKt;
import map.mobile.number.caller.id.blocker.DefaultsHolder;
import map.mobile.number.caller.id.blocker.DensityUtils;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.Language;
import map.mobile.number.caller.id.blocker.LanguageList;
import map.mobile.number.caller.id.blocker.AdLauncher;
import map.mobile.number.caller.id.blocker.LangSelectClickListener;
import map.mobile.number.caller.id.blocker.LazyFactory;
import map.mobile.number.caller.id.blocker.ObjectFactory;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.ActivityCallbacks;
import map.mobile.number.caller.id.blocker.ViewModelFactory;
import map.mobile.number.caller.id.blocker.ActivityViewModelSupplier;
import map.mobile.number.caller.id.blocker.LazyValue2;
import map.mobile.number.caller.id.blocker.PermissionDialogTask;
import map.mobile.number.caller.id.blocker.ClassReference3;
import map.mobile.number.caller.id.blocker.AdManager;
import map.ly.mobile.number.caller.id.blocker.adapter.DivideLineItemDecoration;
import map.ly.mobile.number.caller.id.blocker.adapter.LanguageAdapter;
import map.ly.mobile.number.caller.id.blocker.databinding.ActivityLangSelectBinding;
import map.ly.mobile.number.caller.id.blocker.databinding.ItemLanguageBinding;
import map.mobile.number.caller.id.blocker.UiActionHandler;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.mobile.number.caller.id.blocker.ActionDispatcher2;
import map.mobile.number.caller.id.blocker.PageType;
import map.mobile.number.caller.id.blocker.SplashPreferences;

public final class LangSelectActivity extends BaseActivity implements ActivityCallbacks {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The binding, adapter and language list are built through LazyKt.lazy on first getValue()
     * rather than in the constructor, so the binding is only read once onCreate runs.
     */
    public final LazyValue2 languageBinding = LazyKt.lazy(new LazyFactory(this, 0));
    public final ViewModelLazy viewModel;
    public final LazyValue2 adapterLazy;
    public final LazyValue2 languageListLazy;
    public final ActivityResultLauncher languageLauncher;

    public LangSelectActivity() {
        ViewModelFactory viewModelProducer = new ViewModelFactory(this);
        // ViewModelLazy looks up LangSelectViewModel on its first getValue() through the
        // activity's ViewModel store, so the pick is kept across configuration changes while that
        // store lives.
        this.viewModel = new ViewModelLazy(ClassReference3.of(LangSelectViewModel.class),
                new ActivityViewModelSupplier(this, 0),
                viewModelProducer,
                new ActivityViewModelSupplier(this, 1));
        this.adapterLazy = LazyKt.lazy(new ObjectFactory(9));
        this.languageListLazy = LazyKt.lazy(new LazyFactory(this, 1));
        // registerForActivityResult must be called before the activity reaches STARTED;
        // registering in the constructor meets that rule.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActionDispatcher2(this, 24));
        this.languageLauncher = launcher;
    }

    public final ActivityLangSelectBinding getBinding() {
        return (ActivityLangSelectBinding) this.languageBinding.getValue();
    }

    public final LanguageAdapter getAdapter() {
        return (LanguageAdapter) this.adapterLazy.getValue();
    }

    @Override
    public final void showSplashPromotion() {
        // Does nothing outside the start flow. AdLauncher.adEnabled is static, so once it is set
        // here, later calls from this or any other instance skip the ad until something sets it
        // back to false.
        if (SplashPreferences.currentPage == PageType.LanguageSelectPage) {
            PermissionDialogTask task = new PermissionDialogTask(this, 0);
            // Only run the task once
            if (!AdLauncher.adEnabled) {
                AdManager.instance.show(task);
                AdLauncher.adEnabled = true;
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In the start flow the splash header replaces the toolbar, the root gets the splash
        // background, and the ad default config is switched off until onDestroy. The analytics
        // value ("app_start" or "change_language") tells the two entry paths apart.
        if (SplashPreferences.currentPage == PageType.LanguageSelectPage) {
            AdLauncher.defaultConfig.enabled = false;
            getBinding().splashHeader.setVisibility(View.VISIBLE);
            getBinding().toolbar.setVisibility(View.GONE);
            getBinding().rootLayout.setBackgroundResource(R.color.select_language_base_bg_color_in_splash);
            AnalyticsHelper.trackKeyValueEvent("select_language_page_display", "app_start");
        } else {
            AnalyticsHelper.trackKeyValueEvent("select_language_page_display", "change_language");
        }
        // The content view is set after the visibility and background changes, so the first frame
        // already shows the right header for the mode.
        setContentView(getBinding().rootLayout);

        a_2 immersionBar = DefaultsHolder.INSTANCE.with(this);
        immersionBar.h(true);
        if (SplashPreferences.currentPage == PageType.LanguageSelectPage) {
            immersionBar.i(getBinding().splashTitleBar);
        } else {
            immersionBar.i(getBinding().toolbar);
        }
        immersionBar.d();

        // List rows report clicks through UiActionHandler. The confirm, back and system-language
        // views use LangSelectClickListener variants 0, 2 and 1.
        getAdapter().clickListener = new UiActionHandler(this, 4);
        getBinding().backButton.setOnClickListener(new LangSelectClickListener(this, 2));

        getBinding().systemLanguageItem.rootLayout.setBackgroundResource(R.drawable.c8_s_white);

        // With no pick, only the system row's indicator is lit. Otherwise the adapter highlights
        // the pick's index in Language.ALL, and the system indicator keeps its default state.
        if (((LangSelectViewModel) this.viewModel.getValue()).selectedLanguage == null) {
            getBinding().systemLanguageItem.selectIndicator.setSelected(true);
        } else {
            LanguageAdapter adapter = getAdapter();
            LanguageList languages = Language.ALL;
            Language selected = ((LangSelectViewModel) this.viewModel.getValue()).selectedLanguage;
            adapter.selectedPosition = languages.indexOf(selected);
        }

        // The same 7 dp value, converted to pixels once, is passed as both spacing arguments of
        // the divider decoration.
        int paddingPx = DensityUtils.dpToPx(7.0f);
        Drawable dividerDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.selectable_language_list_divider, null);
        getBinding().languageList.addItemDecoration(new DivideLineItemDecoration(this, dividerDrawable, paddingPx, paddingPx));
        getBinding().languageList.setAdapter(getAdapter());
        getBinding().confirmButton.setOnClickListener(new LangSelectClickListener(this, 0));
        ItemLanguageBinding languageItem = getBinding().systemLanguageItem;
        LangSelectClickListener languageClick = new LangSelectClickListener(this, 1);
        languageItem.rootLayout.setOnClickListener(languageClick);
    }

    @Override
    public final void onDestroy() {
        // Set back to true before super.onDestroy, whichever mode the page opened in, which undoes
        // the switch-off made in onCreate for the start flow.
        AdLauncher.defaultConfig.enabled = true;
        super.onDestroy();
    }

    // A position of -1 selects the system language item
    public final void selectLanguage(Language language, int position) {
        // Picking the row that is already selected does nothing, which also avoids a pointless
        // redraw.
        if (getAdapter().selectedPosition == position) {
            return;
        }
        ((LangSelectViewModel) this.viewModel.getValue()).selectedLanguage = language;
        // The old row is refreshed before selectedPosition moves. Example: going from 3 to 5
        // refreshes row 3, stores 5, refreshes row 5 and clears the system indicator.
        getAdapter().notifyItemChanged(getAdapter().selectedPosition);
        getAdapter().selectedPosition = position;
        // Position -1 has no adapter row to refresh, so only the system indicator is lit. Example:
        // going from 3 to -1 refreshes row 3, then selects the system row.
        if (position != -1) {
            getAdapter().notifyItemChanged(position);
            getBinding().systemLanguageItem.selectIndicator.setSelected(false);
        } else {
            getBinding().systemLanguageItem.selectIndicator.setSelected(true);
        }
    }
}
