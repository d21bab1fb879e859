/*
 * Home screen of the app, opened on each launch. onCreate warns when no connected network is
 * found, then reads a launch counter through SPManager, increments it, stores it again and may
 * show a rating prompt whose buttons rewrite that counter. It then wires the home buttons to the
 * company data screen, a two-item product chooser (insert or list), a new quote screen and a share
 * chooser. The options menu opens outside pages or the same share text.
 */
package br.com.elbevan.www.orcarapidoinfinity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import br.com.elbevan.www.orcarapidoinfinity.util.SPManager;
import br.com.elbevan.www.orcarapidoinfinity.util.Variaveis;

public class MainActivity extends AppCompatActivity {

    /**
     * 1 only when an active, available and connected network was found in onCreate, else 0; it
     * gates the rating prompt.
     */
    int Internet = 0;
    ImageButton IBEmpresa;
    ImageButton IBProduto;
    ImageButton IBEnviar;
    ImageButton BtCompartilhar;
    /**
     * Classificacao is the counter as stored text and Classificacao2 its integer value; the dialog
     * handlers change both and save the text.
     */
    String Classificacao;
    int Classificacao2;
    AlertDialog alerta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Verifica Internet
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The null check has to come first, because there is no active network info when the
        // device is offline. The app is not stopped here; the user only sees the toast.
        if (connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected()) {
            Internet = 1;
        }
        if (Internet != 1) {
            Toast.makeText(this,"Sem internet o APP não funciona.",Toast.LENGTH_LONG).show();
        }
        //Final Verifica Internet
        //Verifica Classificação SharedPreferences
        Classificacao = SPManager.getClassificacaoSalvo(getApplicationContext());
        // A missing or empty stored value counts as 0, so the first launch stores "1".
        if ((Classificacao == null) || (Classificacao.equals(""))){
            Classificacao = "0";
        }
        Classificacao2 = Integer.parseInt(Classificacao);
        Classificacao2 = Classificacao2 + 1;
        Classificacao = String.valueOf(Classificacao2);
        // Saved before the prompt, so every launch is counted whether or not the dialog appears.
        SPManager.salvaNovoClassificacao(MainActivity.this,Classificacao);
        //Final Verifica Classificação SharedPreferences

        //Início AlertDialog Comentários

        if ((Classificacao2>=5) && (Internet==1) && (Classificacao2<=100)){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Studio Exemplo");
            builder.setMessage("Notamos que você usa nosso aplicativo frequentemente, poderia nos dar sua opnião e classificação?");
            builder.setPositiveButton("Sim",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Uri webpage1 = Uri.parse("https://play.google.com/store/apps/details?id=com.example.orcarapido");
                    Intent webIntent1 = new Intent(Intent.ACTION_VIEW, webpage1);
                    startActivity(webIntent1);
                    // 110 puts the counter above the prompt range for good; later launches keep
                    // counting up from 111.
                    Classificacao2 = 110;
                    Classificacao = String.valueOf(Classificacao2);
                    SPManager.salvaNovoClassificacao(MainActivity.this,Classificacao);
                }
            });
            builder.setNegativeButton("Mais tarde", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Resetting to 3 delays the prompt: the next launch stores 4 with no prompt,
                    // and the one after reaches 5 and shows it again.
                    Classificacao2 = 3;
                    Classificacao = String.valueOf(Classificacao2);
                    SPManager.salvaNovoClassificacao(MainActivity.this,Classificacao);
                }
            });
            // The same alerta field is reused for the product chooser below.
            alerta = builder.create();
            alerta.show();
        }
            //Final AlertDialog Comentários

        //Início Instanciar Botões
        IBEmpresa = findViewById(R.id.IBEmpresa);
        IBProduto = findViewById(R.id.IBProduto);
        IBEnviar = findViewById(R.id.IBorcamento);

        IBEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarregarEmpresa();
            }
        });

        IBProduto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Escolha:")
                        .setItems(R.array.Produto, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        Intent intencaoNovo = new Intent(MainActivity.this, InserirDados.class);
                                        startActivity(intencaoNovo);
                                        break;
                                    case 1:
                                        Intent intencaoNovo2 = new Intent(MainActivity.this, Consulta.class);
                                        startActivity(intencaoNovo2);
                                        break;
                                }
                            }
                        });
                alerta = builder.create();
                alerta.show();
            }
        });

        IBEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new quote starts with the layout's slots, not with the last product picked.
                Variaveis.Entrada1 = 0;
                Intent intencaoNovo3 = new Intent(MainActivity.this,EnviarActivity.class);
                startActivity(intencaoNovo3);
            }
        });
        //Inicio Botao Compartilhar
        BtCompartilhar = findViewById(R.id.IBtCompartilhar);
        BtCompartilhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Studio Exemplo");
                // Same subject and text as the menu's share action, sent through the system
                // chooser.
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Envie Orçamentos a seus clientes de forma rápida através de WhatsApp, Messenger, E-mail, SMS, entre outros, tudo gratuito com o APP \"Orça Rápido\". Baixe grátis na Play Store: https://play.google.com/store/apps/details?id=com.example.orcarapidoinfinity");
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
    }

    /**
     * Used by the company button's listener to open the contact data screen.
     */
    public void CarregarEmpresa(){
        Intent intencaoNovoE = new Intent(MainActivity.this,EmpresaActivity.class);
        startActivity(intencaoNovoE);
    }

    @Override
    public void onBackPressed(){
      // Closes the home screen directly, so back leaves the app from here.
      finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each recognised item opens its target and returns true at the end; unknown ids go to the
        // superclass.
        int id = item.getItemId();
        if (id == R.id.action_elbevan) {
            Uri webpage2 = Uri.parse("http://www.studioexemplo.example");
            Intent webIntent2 = new Intent(Intent.ACTION_VIEW, webpage2);
            startActivity(webIntent2);
        } else if (id == R.id.action_youtube) {
            Uri webpage2 = Uri.parse("http://www.youtube.com/channel/CHANNEL_ID_PLACEHOLDER");
            Intent webIntent2 = new Intent(Intent.ACTION_VIEW, webpage2);
            startActivity(webIntent2);
        } else if (id == R.id.action_playstore) {
            Uri webpage2 = Uri.parse("http://play.google.com/store/apps/dev?id=DEVELOPER_ID_PLACEHOLDER&hl=pt_BR");
            Intent webIntent2 = new Intent(Intent.ACTION_VIEW, webpage2);
            startActivity(webIntent2);
        } else if (id == R.id.action_compartilhar) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Studio Exemplo");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Envie Orçamentos a seus clientes de forma rápida através de WhatsApp, Messenger, E-mail, SMS, entre outros, tudo gratuito com o APP \"Orça Rápido\". Baixe grátis na Play Store: https://play.google.com/store/apps/details?id=com.example.orcarapidoinfinity");
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } else if (id == R.id.action_facebook) {
            Uri webpage2 = Uri.parse("https://www.facebook.com/studioexemplo");
            Intent webIntent2 = new Intent(Intent.ACTION_VIEW, webpage2);
            startActivity(webIntent2);
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }
}
