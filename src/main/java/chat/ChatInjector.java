package chat;

/**
 * Injection target of the network component for the chat screens; the component's inject call for
 * it takes the REST api and then fails, so nothing is ever filled in here.
 */
public class ChatInjector {
}
