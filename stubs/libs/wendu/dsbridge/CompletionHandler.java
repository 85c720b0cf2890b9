// Stand-in for the DSBridge library (wendu.dsbridge): a small replacement written for this project.
package wendu.dsbridge;

/** Handed to an asynchronous JavaScript API method; complete sends its answer back to the page. */
public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();
}
