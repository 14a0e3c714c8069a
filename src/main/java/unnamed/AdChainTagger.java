package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/** Marks the loaders of one chain with the chain's name, then hands them to the controller that runs the chain. */
public class AdChainTagger {
    private final String name;
    private final List<AdLoader> loaders = new ArrayList<>();

    public AdChainTagger(String name) {
        this.name = name;
    }

    public void tagLoader(AdLoader loader) {
        if (loader == null) {
            return;
        }
        loader.tag = name;
        loaders.add(loader);
    }

    public void bindController(AdLoaderController controller, String title) {
        if (controller == null) {
            return;
        }
        for (AdLoader loader : loaders) {
            loader.attachObserver(controller);
        }
    }
}
