/*
 * Lets the user keep a set of contact details (company, name, phone, mobile, email and notes) that
 * persist through SPManager between runs. onCreate binds the six fields, attaches input masks to
 * the two phone fields and fills every field with its stored value. The save button copies all six
 * texts into the String fields, checks the required ones in a fixed order and only when all pass
 * writes all six back and shows a toast. Any failed check writes nothing and marks one field with
 * an error.
 */
package br.com.elbevan.www.orcarapidoinfinity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import br.com.elbevan.www.orcarapidoinfinity.util.Mascara;
import br.com.elbevan.www.orcarapidoinfinity.util.SPManager;

public class EmpresaActivity extends AppCompatActivity {

    /**
     * Bound once in onCreate and read again by the save listener on each click.
     */
    EditText ETEmpresa;
    EditText ETNome;
    EditText ETTelefone;
    EditText ETCelular;
    EditText ETEmail;
    EditText ETObservacao;
    /**
     * Snapshot of each field's text taken at the start of every click, used only inside the save
     * listener.
     */
    String ETEmpresaA;
    String ETNomeA;
    String ETTelefoneA;
    String ETCelularA;
    String ETEmailA;
    String ETObservacaoA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dados);

        ETEmpresa = findViewById(R.id.ETEmpresa);
        ETNome = findViewById(R.id.ETNome);
        ETTelefone = findViewById(R.id.ETTelefone);
        ETTelefone.addTextChangedListener(Mascara.mask(ETTelefone, "(##)#####-#####"));
        ETCelular = findViewById(R.id.ETCelular);
        ETCelular.addTextChangedListener(Mascara.mask(ETCelular, "(##)#####-#####"));
        ETEmail = findViewById(R.id.ETEmail);
        ETObservacao = findViewById(R.id.ETObservacao);

        // Empty stored values leave the fields blank for a first-time user.
        ETEmpresa.setText(SPManager.getEmpresaSalva(getApplicationContext()));
        ETNome.setText(SPManager.getNomeSalvo(getApplicationContext()));
        ETTelefone.setText(SPManager.getTelefoneSalvo(getApplicationContext()));
        ETCelular.setText(SPManager.getCelularSalvo(getApplicationContext()));
        ETEmail.setText(SPManager.getEmailSalvo(getApplicationContext()));
        ETObservacao.setText(SPManager.getObservacaoSalvo(getApplicationContext()));


        Button BtSalvarDados = findViewById(R.id.BtSalvarDados);
        BtSalvarDados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //pegar dados
                ETEmpresaA = ETEmpresa.getText().toString();
                ETNomeA = ETNome.getText().toString();
                ETTelefoneA = ETTelefone.getText().toString();
                ETCelularA = ETCelular.getText().toString();
                ETEmailA = ETEmail.getText().toString();
                ETObservacaoA = ETObservacao.getText().toString();

                //verificação de dados

                if ((ETEmpresaA != null) && (!ETEmpresaA.equals(""))) {
                    if ((ETNomeA != null) && (!ETNomeA.equals(""))) {
                        if ((ETCelularA != null) && (!ETCelularA.equals(""))) {
                            if ((ETCelularA != null) && (!ETCelularA.equals(""))) {
                                if ((ETEmailA != null) && (!ETEmailA.equals(""))) {
                                    // Telephone and notes are never checked, so they are saved
                                    // even when empty.
                                    SPManager.salvaNovoEmpresa(EmpresaActivity.this, ETEmpresaA);
                                    SPManager.salvaNovoNome(EmpresaActivity.this, ETNomeA);
                                    SPManager.salvaNovoTelefone(EmpresaActivity.this, ETTelefoneA);
                                    SPManager.salvaNovoCelular(EmpresaActivity.this, ETCelularA);
                                    SPManager.salvaNovoEmail(EmpresaActivity.this, ETEmailA);
                                    SPManager.salvaNovoObservacao(EmpresaActivity.this, ETObservacaoA);
                                    // The screen stays open after saving; the user leaves it with
                                    // back.
                                    Toast.makeText(EmpresaActivity.this, "Dados Salvos", Toast.LENGTH_SHORT).show();

                                }else {
                                    ETEmail.setError("Campo obrigatório");
                                }
                            }else {
                                ETCelular.setError("Campo obrigatório");
                            }
                        }else {
                            ETCelular.setError("Campo obrigatório");
                        }
                    }else {
                        ETNome.setError("Campo obrigatório");
                    }
                }else {
                    ETEmpresa.setError("Campo obrigatório");
                }
            }

        });
    }

}
