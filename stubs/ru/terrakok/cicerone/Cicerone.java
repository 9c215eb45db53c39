// Stand-in for Cicerone (ru.terrakok.cicerone), not served by any registry: holds one router and the
// navigator holder that its commands go through.
package ru.terrakok.cicerone;

public class Cicerone<T extends Router> {

    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public static Cicerone<Router> create() {
        return new Cicerone<>(new Router());
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.commandBuffer;
    }

    public T getRouter() {
        return router;
    }
}
