/*
 * Builds a price quote for up to five product slots and shares it as plain text. Each slot pairs a
 * product button, a quantity field, a unit label and a unit-price label. Tapping a slot's button
 * saves the requester name and every slot's visible values into static Variaveis fields, records
 * the slot number in Variaveis.Entrada1, finishes, and opens ConsultaEnviar. When this activity is
 * created with Entrada1 between 1 and 5, it loads the database row named by the "codigo" extra
 * into that slot and restores the other slots from Variaveis. The view button checks the filled
 * slots in order and sets Carregado to how many to include; CarregarCalculos then computes line
 * totals and shows the message in a dialog whose send button opens the system share chooser.
 */
package br.com.elbevan.www.orcarapidoinfinity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.com.elbevan.www.orcarapidoinfinity.util.SPManager;
import br.com.elbevan.www.orcarapidoinfinity.util.Variaveis;

/**
 * View references are kept in fields so the click listeners created in onCreate and
 * CarregarCalculos can read them later; the numbered widgets form five parallel slots, and digit n
 * in each name belongs to the same row.
 */
public class EnviarActivity extends AppCompatActivity {
    Button BtProduto1, BtProduto2, BtProduto3, BtProduto4 ,BtProduto5, BtVisualizar;
    EditText ETQtd1, ETQtd2, ETQtd3, ETQtd4, ETQtd5, ETSolicitante;
    TextView TVUnid1, TVUnid2, TVUnid3, TVUnid4, TVUnid5, TVUnit1, TVUnit2, TVUnit3, TVUnit4, TVUnit5;
    /**
     * Intent extra "codigo", parsed as an int row id only when Entrada1 is 1 to 5; a null or
     * non-numeric value makes Integer.parseInt throw NumberFormatException at that point.
     */
    String codigo;
    BancoController crud;
    /**
     * Reused for each single-row load in onCreate and closed right after its columns are read.
     */
    Cursor cursor;
    /**
     * Count of leading slots to include in the message. It is 0 until the view button passes
     * validation, and is set to 1 to 5 before each CarregarCalculos call, which adds slot n when
     * Carregado >= n.
     */
    int Carregado = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every widget looked up below must exist in activity_orcamento; findViewById returns null
        // for an id the layout lacks, and the first setText on it would then throw.
        setContentView(R.layout.activity_orcamento);
        codigo = getIntent().getStringExtra("codigo");
        crud = new BancoController(getBaseContext());
        ETSolicitante = findViewById(R.id.ETSolicitante);
        BtProduto1 = findViewById(R.id.BtProduto1);
        BtProduto2 = findViewById(R.id.BtProduto2);
        BtProduto3 = findViewById(R.id.BtProduto3);
        BtProduto4 = findViewById(R.id.BtProduto4);
        BtProduto5 = findViewById(R.id.BtProduto5);
        ETQtd1 = findViewById(R.id.ETQuantidade1);
        ETQtd2 = findViewById(R.id.ETQuantidade2);
        ETQtd3 = findViewById(R.id.ETQuantidade3);
        ETQtd4 = findViewById(R.id.ETQuantidade4);
        ETQtd5 = findViewById(R.id.ETQuantidade5);
        TVUnid1 = findViewById(R.id.TVUnidade1);
        TVUnid2 = findViewById(R.id.TVUnidade2);
        TVUnid3 = findViewById(R.id.TVUnidade3);
        TVUnid4 = findViewById(R.id.TVUnidade4);
        TVUnid5 = findViewById(R.id.TVUnidade5);
        TVUnit1 = findViewById(R.id.TVValorUnitario1);
        TVUnit2 = findViewById(R.id.TVValorUnitario2);
        TVUnit3 = findViewById(R.id.TVValorUnitario3);
        TVUnit4 = findViewById(R.id.TVValorUnitario4);
        TVUnit5 = findViewById(R.id.TVValorUnitario5);

        //FAZENDO OS DEVIDOS REGISTROS
        if (Variaveis.Entrada1 == 1){
            //PRODUTO1
            cursor = crud.carregaDadoById(Integer.parseInt(codigo));
            // Reads produto, unidade and preco from the cursor's current row into slot 1;
            // getColumnIndexOrThrow throws IllegalArgumentException if a column name is absent
            // from the query result.
            BtProduto1.setText(cursor.getString(cursor.getColumnIndexOrThrow("produto")));
            TVUnid1.setText(cursor.getString(cursor.getColumnIndexOrThrow("unidade")));
            TVUnit1.setText(cursor.getString(cursor.getColumnIndexOrThrow("preco")));
            // The description is never shown on screen but is kept in Variaveis.Descricao1, where
            // CarregarCalculos reads it when building the message line for slot 1.
            Variaveis.Descricao1 = cursor.getString(cursor.getColumnIndexOrThrow("descricao"));
            // Closed before the restore steps below, which read only Variaveis and never touch the
            // cursor.
            cursor.close();
            //OUTROS
            ETSolicitante.setText(Variaveis.Solicitante);
            // Restores slot 1's quantity and every field of slots 2 to 5 from Variaveis, the same
            // values the slot 1 handler saved before leaving, so text typed earlier survives the
            // round trip; slot 1's name, unit and price come from the row above instead.
            ETQtd1.setText(Variaveis.ETQ1);
            BtProduto2.setText(Variaveis.BtP2);
            TVUnid2.setText(Variaveis.TVUn2);
            TVUnit2.setText(Variaveis.TVUt2);
            ETQtd2.setText(Variaveis.ETQ2);
            BtProduto3.setText(Variaveis.BtP3);
            TVUnid3.setText(Variaveis.TVUn3);
            TVUnit3.setText(Variaveis.TVUt3);
            ETQtd3.setText(Variaveis.ETQ3);
            BtProduto4.setText(Variaveis.BtP4);
            TVUnid4.setText(Variaveis.TVUn4);
            TVUnit4.setText(Variaveis.TVUt4);
            ETQtd4.setText(Variaveis.ETQ4);
            BtProduto5.setText(Variaveis.BtP5);
            TVUnid5.setText(Variaveis.TVUn5);
            TVUnit5.setText(Variaveis.TVUt5);
            ETQtd5.setText(Variaveis.ETQ5);
        }

        // Same pattern for slot 2: only the chosen slot is loaded from the database, while its
        // quantity and the other four slots are restored. When Entrada1 is outside 1 to 5, no
        // branch runs and the widgets keep whatever text the layout gives them.
        if (Variaveis.Entrada1 == 2){
            //PRODUTO2
            cursor = crud.carregaDadoById(Integer.parseInt(codigo));
            BtProduto2.setText(cursor.getString(cursor.getColumnIndexOrThrow("produto")));
            TVUnid2.setText(cursor.getString(cursor.getColumnIndexOrThrow("unidade")));
            TVUnit2.setText(cursor.getString(cursor.getColumnIndexOrThrow("preco")));
            Variaveis.Descricao2 = cursor.getString(cursor.getColumnIndexOrThrow("descricao"));
            cursor.close();
            //OUTROS
            ETSolicitante.setText(Variaveis.Solicitante);
            ETQtd2.setText(Variaveis.ETQ2);
            BtProduto1.setText(Variaveis.BtP1);
            TVUnid1.setText(Variaveis.TVUn1);
            TVUnit1.setText(Variaveis.TVUt1);
            ETQtd1.setText(Variaveis.ETQ1);
            BtProduto3.setText(Variaveis.BtP3);
            TVUnid3.setText(Variaveis.TVUn3);
            TVUnit3.setText(Variaveis.TVUt3);
            ETQtd3.setText(Variaveis.ETQ3);
            BtProduto4.setText(Variaveis.BtP4);
            TVUnid4.setText(Variaveis.TVUn4);
            TVUnit4.setText(Variaveis.TVUt4);
            ETQtd4.setText(Variaveis.ETQ4);
            BtProduto5.setText(Variaveis.BtP5);
            TVUnid5.setText(Variaveis.TVUn5);
            TVUnit5.setText(Variaveis.TVUt5);
            ETQtd5.setText(Variaveis.ETQ5);
        }

        // Slot 3 is filled from the row; slots 1, 2, 4 and 5 and slot 3's quantity are restored.
        if (Variaveis.Entrada1 == 3){
            //PRODUTO3
            cursor = crud.carregaDadoById(Integer.parseInt(codigo));
            BtProduto3.setText(cursor.getString(cursor.getColumnIndexOrThrow("produto")));
            TVUnid3.setText(cursor.getString(cursor.getColumnIndexOrThrow("unidade")));
            TVUnit3.setText(cursor.getString(cursor.getColumnIndexOrThrow("preco")));
            Variaveis.Descricao3 = cursor.getString(cursor.getColumnIndexOrThrow("descricao"));
            cursor.close();
            //RESTANTE
            ETSolicitante.setText(Variaveis.Solicitante);
            ETQtd3.setText(Variaveis.ETQ3);
            BtProduto1.setText(Variaveis.BtP1);
            TVUnid1.setText(Variaveis.TVUn1);
            TVUnit1.setText(Variaveis.TVUt1);
            ETQtd1.setText(Variaveis.ETQ1);
            BtProduto2.setText(Variaveis.BtP2);
            TVUnid2.setText(Variaveis.TVUn2);
            TVUnit2.setText(Variaveis.TVUt2);
            ETQtd2.setText(Variaveis.ETQ2);
            BtProduto4.setText(Variaveis.BtP4);
            TVUnid4.setText(Variaveis.TVUn4);
            TVUnit4.setText(Variaveis.TVUt4);
            ETQtd4.setText(Variaveis.ETQ4);
            BtProduto5.setText(Variaveis.BtP5);
            TVUnid5.setText(Variaveis.TVUn5);
            TVUnit5.setText(Variaveis.TVUt5);
            ETQtd5.setText(Variaveis.ETQ5);
        }

        // Slot 4 is filled from the row; slots 1, 2, 3 and 5 and slot 4's quantity are restored.
        if (Variaveis.Entrada1 == 4){
            //PRODUTO4
            cursor = crud.carregaDadoById(Integer.parseInt(codigo));
            BtProduto4.setText(cursor.getString(cursor.getColumnIndexOrThrow("produto")));
            TVUnid4.setText(cursor.getString(cursor.getColumnIndexOrThrow("unidade")));
            TVUnit4.setText(cursor.getString(cursor.getColumnIndexOrThrow("preco")));
            Variaveis.Descricao4 = cursor.getString(cursor.getColumnIndexOrThrow("descricao"));
            cursor.close();
            //RESTANTE
            ETSolicitante.setText(Variaveis.Solicitante);
            ETQtd4.setText(Variaveis.ETQ4);
            BtProduto1.setText(Variaveis.BtP1);
            TVUnid1.setText(Variaveis.TVUn1);
            TVUnit1.setText(Variaveis.TVUt1);
            ETQtd1.setText(Variaveis.ETQ1);
            BtProduto2.setText(Variaveis.BtP2);
            TVUnid2.setText(Variaveis.TVUn2);
            TVUnit2.setText(Variaveis.TVUt2);
            ETQtd2.setText(Variaveis.ETQ2);
            BtProduto3.setText(Variaveis.BtP3);
            TVUnid3.setText(Variaveis.TVUn3);
            TVUnit3.setText(Variaveis.TVUt3);
            ETQtd3.setText(Variaveis.ETQ3);
            BtProduto5.setText(Variaveis.BtP5);
            TVUnid5.setText(Variaveis.TVUn5);
            TVUnit5.setText(Variaveis.TVUt5);
            ETQtd5.setText(Variaveis.ETQ5);
        }

        // Slot 5 is filled from the row; slots 1 to 4 and slot 5's quantity are restored.
        if (Variaveis.Entrada1 == 5){
            //PRODUTO5
            cursor = crud.carregaDadoById(Integer.parseInt(codigo));
            BtProduto5.setText(cursor.getString(cursor.getColumnIndexOrThrow("produto")));
            TVUnid5.setText(cursor.getString(cursor.getColumnIndexOrThrow("unidade")));
            TVUnit5.setText(cursor.getString(cursor.getColumnIndexOrThrow("preco")));
            Variaveis.Descricao5 = cursor.getString(cursor.getColumnIndexOrThrow("descricao"));
            cursor.close();
            //RESTANTE
            ETSolicitante.setText(Variaveis.Solicitante);
            ETQtd5.setText(Variaveis.ETQ5);
            BtProduto1.setText(Variaveis.BtP1);
            TVUnid1.setText(Variaveis.TVUn1);
            TVUnit1.setText(Variaveis.TVUt1);
            ETQtd1.setText(Variaveis.ETQ1);
            BtProduto2.setText(Variaveis.BtP2);
            TVUnid2.setText(Variaveis.TVUn2);
            TVUnit2.setText(Variaveis.TVUt2);
            ETQtd2.setText(Variaveis.ETQ2);
            BtProduto3.setText(Variaveis.BtP3);
            TVUnid3.setText(Variaveis.TVUn3);
            TVUnit3.setText(Variaveis.TVUt3);
            ETQtd3.setText(Variaveis.ETQ3);
            BtProduto4.setText(Variaveis.BtP4);
            TVUnid4.setText(Variaveis.TVUn4);
            TVUnit4.setText(Variaveis.TVUt4);
            ETQtd4.setText(Variaveis.ETQ4);
        }

        //PRODUTO 1 - PRODUTO PRINCIPAL
            BtProduto1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //GUARDANDO SOLICITANTE E PRODUTO SELECIONADO
                Variaveis.Solicitante = ETSolicitante.getText().toString();
                // Entrada1 tells the next onCreate which slot to fill from the database; the
                // branches there match this value.
                Variaveis.Entrada1 = 1;
                //VALORES A SEREM COLOCADOS
                Variaveis.ETQ1 = ETQtd1.getText().toString();
                Variaveis.BtP2 = BtProduto2.getText().toString();
                Variaveis.TVUn2 = TVUnid2.getText().toString();
                Variaveis.TVUt2 = TVUnit2.getText().toString();
                Variaveis.ETQ2 = ETQtd2.getText().toString();
                Variaveis.BtP3 = BtProduto3.getText().toString();
                Variaveis.TVUn3 = TVUnid3.getText().toString();
                Variaveis.TVUt3 = TVUnit3.getText().toString();
                Variaveis.ETQ3 = ETQtd3.getText().toString();
                Variaveis.BtP4 = BtProduto4.getText().toString();
                Variaveis.TVUn4 = TVUnid4.getText().toString();
                Variaveis.TVUt4 = TVUnit4.getText().toString();
                Variaveis.ETQ4 = ETQtd4.getText().toString();
                Variaveis.BtP5 = BtProduto5.getText().toString();
                Variaveis.TVUn5 = TVUnid5.getText().toString();
                Variaveis.TVUt5 = TVUnit5.getText().toString();
                Variaveis.ETQ5 = ETQtd5.getText().toString();

                //CHAMANDO A ACTIVITY
                finish();
                // finish() runs before the new activity starts, so this instance leaves the back
                // stack, and its values carry over only through the static Variaveis fields.
                Intent intencaoNovo1 = new Intent(EnviarActivity.this, ConsultaEnviar.class);
                startActivity(intencaoNovo1);
            }
        });

        //PRODUTO 2 - PRODUTO 2
        BtProduto2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //GUARDANDO SOLICITANTE E PRODUTO SELECIONADO
                Variaveis.Solicitante = ETSolicitante.getText().toString();
                // Slot 2 becomes the target; the lines below save slot 2's quantity plus all
                // fields of slots 1, 3, 4 and 5, mirroring what the Entrada1 == 2 branch restores.
                Variaveis.Entrada1 = 2;
                //VALORES A SEREM COLOCADOS
                Variaveis.ETQ2 = ETQtd2.getText().toString();
                Variaveis.BtP1 = BtProduto1.getText().toString();
                Variaveis.TVUn1 = TVUnid1.getText().toString();
                Variaveis.TVUt1 = TVUnit1.getText().toString();
                Variaveis.ETQ1 = ETQtd1.getText().toString();
                Variaveis.BtP3 = BtProduto3.getText().toString();
                Variaveis.TVUn3 = TVUnid3.getText().toString();
                Variaveis.TVUt3 = TVUnit3.getText().toString();
                Variaveis.ETQ3 = ETQtd3.getText().toString();
                Variaveis.BtP4 = BtProduto4.getText().toString();
                Variaveis.TVUn4 = TVUnid4.getText().toString();
                Variaveis.TVUt4 = TVUnit4.getText().toString();
                Variaveis.ETQ4 = ETQtd4.getText().toString();
                Variaveis.BtP5 = BtProduto5.getText().toString();
                Variaveis.TVUn5 = TVUnid5.getText().toString();
                Variaveis.TVUt5 = TVUnit5.getText().toString();
                Variaveis.ETQ5 = ETQtd5.getText().toString();

                //CHAMANDO A ACTIVITY
                finish();
                Intent intencaoNovo2 = new Intent(EnviarActivity.this, ConsultaEnviar.class);
                startActivity(intencaoNovo2);
            }
        });

        //PRODUTO 3 - PRODUTO 3
        BtProduto3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //GUARDANDO SOLICITANTE E PRODUTO SELECIONADO
                Variaveis.Solicitante = ETSolicitante.getText().toString();
                // Slot 3 target; saves slot 3's quantity and all of slots 1, 2, 4 and 5.
                Variaveis.Entrada1 = 3;
                //VALORES A SEREM COLOCADOS
                Variaveis.ETQ3 = ETQtd3.getText().toString();
                Variaveis.BtP1 = BtProduto1.getText().toString();
                Variaveis.TVUn1 = TVUnid1.getText().toString();
                Variaveis.TVUt1 = TVUnit1.getText().toString();
                Variaveis.ETQ1 = ETQtd1.getText().toString();
                Variaveis.BtP2 = BtProduto2.getText().toString();
                Variaveis.TVUn2 = TVUnid2.getText().toString();
                Variaveis.TVUt2 = TVUnit2.getText().toString();
                Variaveis.ETQ2 = ETQtd2.getText().toString();
                Variaveis.BtP4 = BtProduto4.getText().toString();
                Variaveis.TVUn4 = TVUnid4.getText().toString();
                Variaveis.TVUt4 = TVUnit4.getText().toString();
                Variaveis.ETQ4 = ETQtd4.getText().toString();
                Variaveis.BtP5 = BtProduto5.getText().toString();
                Variaveis.TVUn5 = TVUnid5.getText().toString();
                Variaveis.TVUt5 = TVUnit5.getText().toString();
                Variaveis.ETQ5 = ETQtd5.getText().toString();

                //CHAMANDO A ACTIVITY
                finish();
                Intent intencaoNovo1 = new Intent(EnviarActivity.this, ConsultaEnviar.class);
                startActivity(intencaoNovo1);
            }
        });

        //PRODUTO 4 - PRODUTO 4
        BtProduto4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //GUARDANDO SOLICITANTE E PRODUTO SELECIONADO
                Variaveis.Solicitante = ETSolicitante.getText().toString();
                // Slot 4 target; saves slot 4's quantity and all of slots 1, 2, 3 and 5.
                Variaveis.Entrada1 = 4;
                //VALORES A SEREM COLOCADOS
                Variaveis.ETQ4 = ETQtd4.getText().toString();
                Variaveis.BtP1 = BtProduto1.getText().toString();
                Variaveis.TVUn1 = TVUnid1.getText().toString();
                Variaveis.TVUt1 = TVUnit1.getText().toString();
                Variaveis.ETQ1 = ETQtd1.getText().toString();
                Variaveis.BtP2 = BtProduto2.getText().toString();
                Variaveis.TVUn2 = TVUnid2.getText().toString();
                Variaveis.TVUt2 = TVUnit2.getText().toString();
                Variaveis.ETQ2 = ETQtd2.getText().toString();
                Variaveis.BtP3 = BtProduto3.getText().toString();
                Variaveis.TVUn3 = TVUnid3.getText().toString();
                Variaveis.TVUt3 = TVUnit3.getText().toString();
                Variaveis.ETQ3 = ETQtd3.getText().toString();
                Variaveis.BtP5 = BtProduto5.getText().toString();
                Variaveis.TVUn5 = TVUnid5.getText().toString();
                Variaveis.TVUt5 = TVUnit5.getText().toString();
                Variaveis.ETQ5 = ETQtd5.getText().toString();

                //CHAMANDO A ACTIVITY
                finish();
                Intent intencaoNovo1 = new Intent(EnviarActivity.this, ConsultaEnviar.class);
                startActivity(intencaoNovo1);
            }
        });

        //PRODUTO 5 - PRODUTO 5
        BtProduto5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //GUARDANDO SOLICITANTE E PRODUTO SELECIONADO
                Variaveis.Solicitante = ETSolicitante.getText().toString();
                // Slot 5 target; saves slot 5's quantity and all of slots 1 to 4.
                Variaveis.Entrada1 = 5;
                //VALORES A SEREM COLOCADOS
                Variaveis.ETQ5 = ETQtd5.getText().toString();
                Variaveis.BtP1 = BtProduto1.getText().toString();
                Variaveis.TVUn1 = TVUnid1.getText().toString();
                Variaveis.TVUt1 = TVUnit1.getText().toString();
                Variaveis.ETQ1 = ETQtd1.getText().toString();
                Variaveis.BtP2 = BtProduto2.getText().toString();
                Variaveis.TVUn2 = TVUnid2.getText().toString();
                Variaveis.TVUt2 = TVUnit2.getText().toString();
                Variaveis.ETQ2 = ETQtd2.getText().toString();
                Variaveis.BtP3 = BtProduto3.getText().toString();
                Variaveis.TVUn3 = TVUnid3.getText().toString();
                Variaveis.TVUt3 = TVUnit3.getText().toString();
                Variaveis.ETQ3 = ETQtd3.getText().toString();
                Variaveis.BtP4 = BtProduto4.getText().toString();
                Variaveis.TVUn4 = TVUnid4.getText().toString();
                Variaveis.TVUt4 = TVUnit4.getText().toString();
                Variaveis.ETQ4 = ETQtd4.getText().toString();

                //CHAMANDO A ACTIVITY
                finish();
                Intent intencaoNovo1 = new Intent(EnviarActivity.this, ConsultaEnviar.class);
                startActivity(intencaoNovo1);
            }
        });

        //METODO VISUALIZAR DADOS
        BtVisualizar = findViewById(R.id.BtVisualizar);
        // Validation walks the slots in order. Each included slot needs a non-empty quantity, and
        // the walk stops at the first slot whose button still shows its placeholder label, so a
        // product placed after an unfilled slot is never reached.
        BtVisualizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 1's product label is not read here: slot 1 is always included once its
                // quantity is given.
                String ETQtd1A =  ETQtd1.getText().toString();
                String ETQtd2A =  ETQtd2.getText().toString();
                String ETQtd3A =  ETQtd3.getText().toString();
                String ETQtd4A =  ETQtd4.getText().toString();
                String ETQtd5A =  ETQtd5.getText().toString();
                String BtProduto2A =  BtProduto2.getText().toString();
                String BtProduto3A =  BtProduto3.getText().toString();
                String BtProduto4A =  BtProduto4.getText().toString();
                String BtProduto5A = BtProduto5.getText().toString();
                //VALIDACOES
                //Primeira Quantidade
                if (ETQtd1A == null || ETQtd1A.equals("")) {
                    // setError only marks the field; Carregado keeps its previous value and no
                    // dialog opens.
                    ETQtd1.setError("Campo obrigatório");
                }else{
                    // A button still reading "Produto 2" counts as unfilled, so only slot 1 goes
                    // into the message. Example: slots 1 and 2 have products and quantities and
                    // button 3 reads "Produto 3", giving Carregado = 2.
                    if(BtProduto2A.equals("Produto 2")){
                        Carregado = 1;
                        CarregarCalculos();
                    }else{
                        //Segunda Quantidade
                        if (ETQtd2A == null || ETQtd2A.equals("")) {
                            ETQtd2.setError("Campo obrigatório");
                        }else{
                            if(BtProduto3A.equals("Produto 3")){
                                Carregado = 2;
                                CarregarCalculos();
                            }else{
                            //Terceira Quantidade
                                if (ETQtd3A == null || ETQtd3A.equals("")) {
                                    ETQtd3.setError("Campo obrigatório");
                                }else{
                                    if(BtProduto4A.equals("Produto 4")){
                                        Carregado = 3;
                                        CarregarCalculos();
                                    }else{
                                        //Quarta Quantidade
                                        if (ETQtd4A == null || ETQtd4A.equals("")) {
                                            ETQtd4.setError("Campo obrigatório");
                                        }else{
                                            if(BtProduto5A.equals("Produto 5")){
                                                Carregado = 4;
                                                CarregarCalculos();
                                            }else{
                                                //Quinta Quantidade
                                                if (ETQtd5A == null || ETQtd5A.equals("")) {
                                                    ETQtd5.setError("Campo obrigatório");
                                                }else{
                                                    // Reached only when all five slots have products and
                                                    // non-empty quantities.
                                                    Carregado = 5;
                                                    CarregarCalculos();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }); //FIM METODO VISUALIZAR
    }//FIM DO ONCREATE

    /**
     * Must be called after Carregado is set, since it decides which slots enter the message. It
     * reads the sender's details from SPManager and the slot values from the widgets, then builds
     * and shows the quote dialog.
     */
    public void CarregarCalculos(){
        //PREENCHENDO AS VARIAVEIS A SEREM USADAS
        final String empresa = SPManager.getEmpresaSalva(getApplicationContext());
        String nome = SPManager.getNomeSalvo(getApplicationContext());
        String celular = SPManager.getCelularSalvo(getApplicationContext());
        String email = SPManager.getEmailSalvo(getApplicationContext());
        String telefone = SPManager.getTelefoneSalvo(getApplicationContext());
        String produto1 = BtProduto1.getText().toString();
        String produto2 = BtProduto2.getText().toString();
        String produto3 = BtProduto3.getText().toString();
        String produto4 = BtProduto4.getText().toString();
        String produto5 = BtProduto5.getText().toString();
        String solicitante =  ETSolicitante.getText().toString();
        String quantidade1 = ETQtd1.getText().toString();
        String quantidade2 = ETQtd2.getText().toString();
        String quantidade3 = ETQtd3.getText().toString();
        String quantidade4 = ETQtd4.getText().toString();
        String quantidade5 = ETQtd5.getText().toString();
        // Unit prices are taken as the text shown in the slot labels, not from the database, so
        // restored slots use the text saved in Variaveis.
        String unitario1 = TVUnit1.getText().toString();
        String unitario2 = TVUnit2.getText().toString();
        String unitario3 = TVUnit3.getText().toString();
        String unitario4 = TVUnit4.getText().toString();
        String unitario5 = TVUnit5.getText().toString();
        String observacao = SPManager.getObservacaoSalvo(getApplicationContext());
        // Slots beyond Carregado keep these empty strings and add nothing when the message is
        // concatenated.
        String mensagemp1 = "",mensagemp2 = "",mensagemp3 = "",mensagemp4 = "",mensagemp5 = "";

        //CALCULANDO O TOTAL DE CADA PRODUTO CARREGADO
        if(Carregado >= 1) {
            // Float.parseFloat throws NumberFormatException for text that is not a float, for
            // example a comma decimal such as "2,50" or an empty price label, and the dialog then
            // never appears.
            float quantidadei1 = Float.parseFloat(quantidade1);
            float unitarioi1 = Float.parseFloat(unitario1);
            // Example: quantity "3" and price "2.5" give a total of 7.5.
            float total1 = quantidadei1 * unitarioi1;
            // "%.2f" rounds to two decimals using the default locale, so 7.5 becomes "7.50", or
            // "7,50" where the locale uses a comma.
            String totalt1 = String.format("%.2f", total1);
            // Each block lists name with description, quantity, unit price and total, and ends
            // with a blank line to separate it from the next slot.
            mensagemp1 = "Produto: "+produto1+"( "+Variaveis.Descricao1+" )\nQuantidade: "+quantidade1+"\nValor Unit: R$ "+unitario1+"\nTotal: R$ "+totalt1+"\n\n";
        }
        if(Carregado >= 2) {
            float quantidadei2 = Float.parseFloat(quantidade2);
            float unitarioi2 = Float.parseFloat(unitario2);
            float total2 = quantidadei2 * unitarioi2;
            String totalt2 = String.format("%.2f", total2);
            mensagemp2 = "Produto: "+produto2+"( "+Variaveis.Descricao2+" )\nQuantidade: "+quantidade2+"\nValor Unit: R$ "+unitario2+"\nTotal: R$ "+totalt2+"\n\n";
        }
        if(Carregado >= 3) {
            float quantidadei3 = Float.parseFloat(quantidade3);
            float unitarioi3 = Float.parseFloat(unitario3);
            float total3 = quantidadei3 * unitarioi3;
            String totalt3 = String.format("%.2f", total3);
            mensagemp3 = "Produto: "+produto3+"( "+Variaveis.Descricao3+" )\nQuantidade: "+quantidade3+"\nValor Unit: R$ "+unitario3+"\nTotal: R$ "+totalt3+"\n\n";
        }
        if(Carregado >= 4) {
            float quantidadei4 = Float.parseFloat(quantidade4);
            float unitarioi4 = Float.parseFloat(unitario4);
            float total4 = quantidadei4 * unitarioi4;
            String totalt4 = String.format("%.2f", total4);
            mensagemp4 = "Produto: "+produto4+"( "+Variaveis.Descricao4+" )\nQuantidade: "+quantidade4+"\nValor Unit: R$ "+unitario4+"\nTotal: R$ "+totalt4+"\n\n";
        }
        if(Carregado >= 5) {
            float quantidadei5 = Float.parseFloat(quantidade5);
            float unitarioi5 = Float.parseFloat(unitario5);
            float total5 = quantidadei5 * unitarioi5;
            String totalt5 = String.format("%.2f", total5);
            mensagemp5 = "Produto: "+produto5+"( "+Variaveis.Descricao5+" )\nQuantidade: "+quantidade5+"\nValor Unit: R$ "+unitario5+"\nTotal: R$ "+totalt5+"\n\n";
        }

        //MENSAGEM PADRAO
        final Dialog dialog = new Dialog(EnviarActivity.this);
        dialog.setTitle("Mensagem a ser enviada");
        // findViewById on the dialog searches the mensagem layout set here, so the content must be
        // set before the lookups below.
        dialog.setContentView(R.layout.mensagem);
        dialog.show();
        TextView TVMensagem = dialog.findViewById(R.id.TVMensagem);
        // Greeting with the requester name, then the slot blocks in order 1 to 5, then the
        // signature built from the saved name, company, phones, email and observation.
        final String mensagem = "Olá "+solicitante+",\n" +
                "Segue a baixo orçamento solicitado:\n\n"+mensagemp1+mensagemp2+mensagemp3+mensagemp4+mensagemp5+
                "Caso tenha dúvidas, estamos a disposição.\n\n" +
                "Atenciosamente,\n\n"+nome+"\n"+empresa+"\n" +
                "Fone / Celular(WhatsApp): "+telefone+"  "+celular+"\n" +
                "E-mail: "+email+"\n\n" +
                "Obs.: "+observacao+"";
        // The preview shows exactly the string that the send button shares.
        TVMensagem.setText(mensagem);
        Button BtEnviarMsg = dialog.findViewById(R.id.BtEnviarMsg);
        Button BtVoltar = dialog.findViewById(R.id.BtVoltar);

        //ENVIO DA MENSAGEM PELO COMPARTILHAMENTO
        BtEnviarMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // ACTION_SEND with type text/plain lets any app that accepts shared text receive the
            // quote.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The subject is "Orça Rápido - " followed by the saved company name.
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Orça Rápido - "+empresa);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, mensagem);
            // createChooser shows the app picker on every send instead of reusing a default app.
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
            // The dialog is cancelled right after the chooser starts, so sending again means
            // pressing the view button, which rebuilds the message from the current fields.
            dialog.cancel();
            }
        });
        BtVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Closes the preview without sending; the screen's fields stay as they were.
            dialog.cancel();
            }
        });
    }
}
