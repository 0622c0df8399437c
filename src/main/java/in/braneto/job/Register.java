package in.braneto.job;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Register extends AppCompatActivity {

    //Server url used as the endpoint
    public static final String ROOT_URL = "http://jobboard.example/";
    Boolean loggedIn;
    private EditText editTextName, editTextmobile,editTextEmail;
    private Button buttonRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);


        //Assigning views to them
        editTextName = (EditText) findViewById(R.id.editTextName);
        editTextmobile = (EditText) findViewById(R.id.editTextmobile);

        editTextEmail = (EditText) findViewById(R.id.editTextEmail);

        buttonRegister = (Button) findViewById(R.id.buttonRegister);

        buttonRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //calling the method to insert in the server as it is click of button
                insertUser();
            }
        });
        SharedPreferences sharedPreferences = getSharedPreferences("braneto_jobdesk", MODE_PRIVATE);
        loggedIn = sharedPreferences.getBoolean("loggedin_job", false);

        if (loggedIn) {
            Intent intent = new Intent(this, Category.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Log.d("m looged","logged");

            startActivity(intent);
            finish();
        }
    }


    private void insertUser() {
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Registering you...");
        loading.show();
        loading.setCancelable(false);

        //Creating a RestAdapter object
        //Passing the main url as endpoint and the api interface as the class type
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(ROOT_URL).build();

        //Creating object for the api interface
        RegisterAPI api = adapter.create(RegisterAPI.class);

        //Calling the insert function
        // We need to pass all the parametres here as well as a
        // Callback of Response type

        api.insertUser(

                //Passing the name
                editTextName.getText().toString(),
                //Passing the mobile
                editTextmobile.getText().toString(),

                //Passing the email
                editTextEmail.getText().toString(),

                //create an anonymous object for callback
                new retrofit.Callback<Response>() {
                    @Override
                    public void success(Response result, Response response) {
                        // We got the result in the Response object
                        // The server answers "0" if the user exists and "1" on success
                        String output = "";
                        //Initializing buffered reader

                        BufferedReader reader = null;
                        try {
                            reader = new BufferedReader(new InputStreamReader(result.getBody().in()));
                            output = reader.readLine();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if ("0".equals(output)) {
                            Toast.makeText(Register.this, "Mobile or Email already exists in our database", Toast.LENGTH_LONG).show();
                            loading.dismiss();
                        } else if ("1".equals(output)) {
                            SharedPreferences sharedPreferences = getSharedPreferences("braneto_jobdesk", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();

                            loading.dismiss();
                            //Adding values to editor
                            editor.putBoolean("loggedin_job", true);

                            //Saving values to editor
                            editor.commit();
                            Toast.makeText(Register.this, "Successfully Registered", Toast.LENGTH_LONG).show();

                            //Starting category activity
                            Intent i = new Intent(Register.this,Category.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            finish();
                            startActivity(i);

                        } else {
                            loading.dismiss();
                            Toast.makeText(Register.this, "Oops! Please try again", Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {

                        loading.dismiss();
                        Toast.makeText(Register.this, error.toString(), Toast.LENGTH_LONG).show();

                    }
                });
    }

}
