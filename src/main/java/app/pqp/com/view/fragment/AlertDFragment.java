/*
 * Shows a title and a message rendered by a MathView in an AlertDialog with an OK button. The full
 * constructor keeps the title and message in fields and in the arguments. When the system rebuilt
 * the fragment through the empty constructor, onCreateDialog reads them back from the arguments.
 */
package app.pqp.com.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import app.pqp.com.R;
import app.pqp.com.util.AppWebViewClients;
import app.pqp.com.util.mathview.MathView;
import app.pqp.com.view.interfaces.WebViewListener;

public class AlertDFragment extends DialogFragment {

    private String mTitle;
    private String mMessage;
    WebViewListener webViewListener;

    public AlertDFragment() {
    }

    public AlertDFragment(String title, String message, Context context) {
        this.mTitle = title;
        this.mMessage = message;
        // Kept in the arguments too, which the system hands back when it rebuilds the dialog
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("message", message);
        setArguments(arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Rebuilt by the system through the empty constructor: the values come from the arguments
        if (mMessage == null) {
            mTitle = getArguments().getString("title");
            mMessage = getArguments().getString("message");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialogfragment, null);
        MathView dialogTextView = (MathView) dialogView.findViewById(R.id.dialog_message);
        ProgressBar wvProgressBar = (ProgressBar) dialogView.findViewById(R.id.webload_pb);
        // The message is trimmed, so the arguments must hold a non-null message or this throws.
        dialogTextView.setText(mMessage.trim());
        // The MathView starts hidden, and its client is given the progress bar from the same
        // layout.
        dialogTextView.setVisibility(View.GONE);
        dialogTextView.setWebViewClient(new AppWebViewClients(wvProgressBar));
        builder.setTitle(mTitle);
        builder.setView(dialogView);
        // The listener does nothing more; the dialog closes on the button press, as AlertDialog
        // buttons do.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
