package listeners;

import com.oblalin.aurora.zeus.network.RestAPIInterface;

/**
 * Injection target of the network component: a listener host that receives the REST api through
 * the component's inject call.
 */
public class ListenerInjector {
    public RestAPIInterface apiService;
}
