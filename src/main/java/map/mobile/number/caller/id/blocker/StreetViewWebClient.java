/*
 * WebViewClient for one street-view load attempt, identified by loadId. Each page start asks the
 * activity to load that id, and each loaded resource is checked for signs that the view is ready.
 * When a sign appears while this attempt is still the current request and LOADING, it injects an
 * element-removing script and marks the load SUCCESS. It then logs an analytics event, cancels the
 * pending timeout, hides the loading view and launches follow-up coroutines. requestId, loadState,
 * timeoutRunnable and isFirstShow on the activity are shared state read and written here.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LifecycleOwnerKt;

import map.ly.mobile.number.caller.id.blocker.module.streetview.StreetViewActivity;

public final class StreetViewWebClient extends WebViewClient {

    public final StreetViewActivity activity;

    public final int loadId;

    public StreetViewWebClient(StreetViewActivity activity, int loadId) {
        this.activity = activity;
        this.loadId = loadId;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Runs on each page start for this client, with the id fixed at construction.
        this.activity.loadStreetView(loadId);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // A null url ends the check before any activity state is read.
        if (url == null) return;
        boolean onlyPlaneMapLoading = false;
        // This test uses the web view's current URL rather than the resource url: containing the
        // fixed data marker counts as ready.
        String streetViewUrl = activity.getBinding().webView.getUrl();
        if (streetViewUrl != null && StringRanges.contains(streetViewUrl, "/data=!3m4!1e1!3m2!", false)) {
            onlyPlaneMapLoading = true;
        }

        // Otherwise the resource url itself must contain both ?authuser= and /preview/.
        boolean containResourceLoading = StringRanges.contains(url, "?authuser=", false)
                && StringRanges.contains(url, "/preview/", false);

        boolean isCanShowStreetView = (onlyPlaneMapLoading || containResourceLoading);
        // The id check drops late callbacks from an older attempt. The LOADING check stops a
        // second success once the state is SUCCESS.
        boolean needShow = (isCanShowStreetView && loadId == activity.requestId
                && activity.loadState == LoadState.LOADING);
        if (needShow) {
            try {
                // The script removes matching elements from the whole document, walking the found
                // list backwards. It then installs one MutationObserver on the root element to
                // remove matches in nodes added later. A window property guards the observer, so
                // repeat injections do not add more. Nodes that are neither elements nor documents
                // are skipped.
                String removeAdsJs = "\n" +
                        "            (function() {\n" +
                        "                var selector = '.ruuNWe';\n" +
                        "                var removeTargets = function(root) {\n" +
                        "                    if (!root ||\n" +
                        "                        (root.nodeType !== Node.ELEMENT_NODE &&\n" +
                        "                            root.nodeType !== Node.DOCUMENT_NODE)) {\n" +
                        "                        return;\n" +
                        "                    }\n" +
                        "                    if (root.matches && root.matches(selector)) {\n" +
                        "                        if (root.parentNode) {\n" +
                        "                            root.parentNode.removeChild(root);\n" +
                        "                        }\n" +
                        "                        return;\n" +
                        "                    }\n" +
                        "                    if (root.querySelectorAll) {\n" +
                        "                        var targets = root.querySelectorAll(selector);\n" +
                        "                        for (var index = targets.length - 1; index >= 0; index--) {\n" +
                        "                            if (targets[index].parentNode) {\n" +
                        "                                targets[index].parentNode.removeChild(targets[index]);\n" +
                        "                            }\n" +
                        "                        }\n" +
                        "                    }\n" +
                        "                };\n" +
                        "\n" +
                        "                removeTargets(document);\n" +
                        "                if (!window.__streetViewDomObserver) {\n" +
                        "                    window.__streetViewDomObserver = new MutationObserver(function(mutations) {\n" +
                        "                        for (var mutationIndex = 0;\n" +
                        "                            mutationIndex < mutations.length;\n" +
                        "                            mutationIndex++) {\n" +
                        "                            var addedNodes = mutations[mutationIndex].addedNodes;\n" +
                        "                            for (var nodeIndex = 0;\n" +
                        "                                nodeIndex < addedNodes.length;\n" +
                        "                                nodeIndex++) {\n" +
                        "                                removeTargets(addedNodes[nodeIndex]);\n" +
                        "                            }\n" +
                        "                        }\n" +
                        "                    });\n" +
                        "                    window.__streetViewDomObserver.observe(document.documentElement, {\n" +
                        "                        childList: true,\n" +
                        "                        subtree: true\n" +
                        "                    });\n" +
                        "                }\n" +
                        "            })();\n" +
                        "        ";
                // A null callback discards the script's result.
                activity.getBinding().webView.evaluateJavascript(removeAdsJs, null);
            } catch (RuntimeException e) {
                // On a RuntimeException, success is not recorded and the state stays LOADING, so a
                // later resource can try again.
                return;
            }

            activity.loadState = LoadState.SUCCESS;
            AnalyticsHelper.trackKeyValueEvent("street_view_map_loading_result", "success");
            // Removing the pending timeout keeps it from firing after success; the field is
            // cleared either way.
            if (activity.timeoutRunnable != null) {
                activity.mainHandler.removeCallbacks(activity.timeoutRunnable);
            }
            activity.timeoutRunnable = null;
            activity.getBinding().loadingView.hide();
            // Launched on the activity's lifecycle scope, so the coroutine is tied to the
            // activity's lifecycle.
            CoroutineLauncher.launch(
                    LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                    new StreetViewLoadedCoroutine(loadId, activity, null), 3
            );
            // The flag is cleared before launching, so later successes skip this coroutine unless
            // the flag is set again.
            if (activity.isFirstShow) {
                activity.isFirstShow = false;
                // This one runs on DispatcherHolder.background instead of the scope's default.
                CoroutineLauncher.launch(
                        LifecycleOwnerKt.getLifecycleScope(activity), DispatcherHolder.background, null,
                        new MarkStreetViewFirstEnterCoroutine(activity, null), 2
                );
            }
        }

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // false lets the WebView load every URL itself.
        return false;
    }
}
