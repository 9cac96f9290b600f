package com.lib.swing.perfildeacesso;

import com.lib.swing.crud.entidade.CampoDoPnlEntidade;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;

/**
 * One tab per permission group, built from the getter and setter names the profile bean class
 * declares.
 */
public final class TabbedPanePerfilDeAcesso<T> extends JTabbedPane implements CampoDoPnlEntidade {
    private Class<T> classeDoPerfilDeAcesso;
    private Map<String, PnlPermissoes> mapaGrupos = new LinkedHashMap<>();
    private boolean habilitado = false;

    /**
     * Cria um novo componente TabbedPanePerfilDeAcesso
     * usando as dimensões padrões e uma lista de linhas de permissão.
     * A lista não pode ser nula e a classe da bean do perfil de acesso
     * não pode ser uma interface.
     *
     * @param classeDoPerfilDeAcesso
     * @param linhasDePermissoes
     */
    public TabbedPanePerfilDeAcesso(Class<T> classeDoPerfilDeAcesso,
            List<LinhaDePermissao> linhasDePermissoes) {
        this(classeDoPerfilDeAcesso, linhasDePermissoes, new DimensoesAdapter());
    }

    /**
     * Cria um novo componente TabbedPanePerfilDeAcesso
     * usando as dimensões definidas pelo parâmetro dimensoes e uma lista
     * de linhas de permissão.
     * A lista não pode ser nula e a classe da bean do perfil de acesso
     * não pode ser uma interface.
     *
     * @param classeDoPerfilDeAcesso
     * @param linhasDePermissoes
     * @param dimensoes
     */
    public TabbedPanePerfilDeAcesso(Class<T> classeDoPerfilDeAcesso,
            List<LinhaDePermissao> linhasDePermissoes, IDimensoes dimensoes) {

        // An interface is rejected because getPerfilDeAcesso has to instantiate the class.
        if (linhasDePermissoes == null
                || classeDoPerfilDeAcesso == null
                || classeDoPerfilDeAcesso.isInterface()) {
            throw new IllegalArgumentException();
        }
        
        this.classeDoPerfilDeAcesso = classeDoPerfilDeAcesso;
        // Keyed by panel identity, not group name. Every panel added to mapaGrupos gets its list
        // here in the same step, so the lookup in the second loop never returns null.
        Map<PnlPermissoes, List<PnlPermissao>> mapaPermissoes = new HashMap<>();

        for (int i = 0; i < linhasDePermissoes.size(); i++) {
            LinhaDePermissao permissaoDeUsuario = linhasDePermissoes.get(i);
            String grupo = permissaoDeUsuario.getGrupo();
            PnlPermissoes pnlPermissoes;
            
            // LinkedHashMap keeps first-seen group order, so tabs appear in the order groups first
            // occur in the list, even if a group's lines are not contiguous.
            if(this.mapaGrupos.containsKey(grupo)){
                pnlPermissoes = this.mapaGrupos.get(grupo);
            }else{
                pnlPermissoes = new PnlPermissoes(dimensoes);
                this.mapaGrupos.put(grupo, pnlPermissoes);
                mapaPermissoes.put(pnlPermissoes, new ArrayList<>());
            }

            // Each flag is true only if the bean has both the boolean setter and the no-arg getter
            // for that action.
            Boolean[] opcoes = getOpcoes(permissaoDeUsuario);
            
            PnlPermissao pnlPermissao = new PnlPermissao(dimensoes, permissaoDeUsuario.getDescricao(),
                    permissaoDeUsuario.getNomeDoCampo(), opcoes[0], opcoes[1], opcoes[2], opcoes[3]);
            
            mapaPermissoes.get(pnlPermissoes).add(pnlPermissao);
        }
        
        for(Map.Entry<String, PnlPermissoes> en : this.mapaGrupos.entrySet()){
            String grupo = en.getKey();
            PnlPermissoes painel = en.getValue();
            // The panel is configured only after every line is read, so all rows of a group are
            // added together.
            painel.configurar(mapaPermissoes.get(painel));
            
            JScrollPane scrp = new JScrollPane();
            scrp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            scrp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            scrp.setBorder(new BevelBorder(BevelBorder.RAISED));
            scrp.add(painel);
            // The viewport view is what makes the panel scroll.
            scrp.setViewportView(painel);
            this.addTab(grupo, scrp);
        }
    }

    /**
     * For field name "X" the bean is probed for setAcessaX/isAcessaX, setAdicionaX/isAdicionaX,
     * setAlteraX/isAlteraX and setApagaX/isApagaX. The order is acessa, adiciona, altera, apaga.
     */
    private Boolean[] getOpcoes(LinhaDePermissao p) {
        String n = p.getNomeDoCampo();
        return new Boolean[] {
            getSetter("setAcessa" + n) && getGetter("isAcessa" + n),
            getSetter("setAdiciona" + n) && getGetter("isAdiciona" + n),
            getSetter("setAltera" + n) && getGetter("isAltera" + n),
            getSetter("setApaga" + n) && getGetter("isApaga" + n)
        };
    }

    /**
     * Any lookup failure, including a missing method, counts as absent.
     */
    private boolean getGetter(String nome) {
        try {
            this.classeDoPerfilDeAcesso.getMethod(nome);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    private boolean getSetter(String nome)   {
        try {
            this.classeDoPerfilDeAcesso.getMethod(nome, boolean.class);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Retorna o perfil de acesso corrente.
     *
     * @return T
     */
    public T getPerfilDeAcesso() {
        try {
            // Starts from a fresh bean, so fields with no panel keep the bean's default values.
            T c = this.classeDoPerfilDeAcesso.newInstance();

            for (Map.Entry<String, PnlPermissoes> en : this.mapaGrupos.entrySet()) {
                for (ValorDaPermissao vp : en.getValue().getValoresDasPermissoes()) {
                    String n = vp.getNomeDoCampo();
                    Boolean ac = vp.getAcessar();
                    Boolean ad = vp.getAdicionar();
                    Boolean al = vp.getAlterar();
                    Boolean ap = vp.getApagar();

                    // A null value is not written to the bean, so its setter is never looked up
                    // for it.
                    if (ac != null) {
                        this.classeDoPerfilDeAcesso.getMethod("setAcessa" + n, boolean.class).invoke(c, ac);
                    }

                    if (ad != null) {
                        this.classeDoPerfilDeAcesso.getMethod("setAdiciona" + n, boolean.class).invoke(c, ad);
                    }

                    if (al != null) {
                        this.classeDoPerfilDeAcesso.getMethod("setAltera" + n, boolean.class).invoke(c, al);
                    }

                    if (ap != null) {
                        this.classeDoPerfilDeAcesso.getMethod("setApaga" + n, boolean.class).invoke(c, ap);
                    }
                }
            }

            return c;
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException | SecurityException
                | IllegalArgumentException | InvocationTargetException ex) {
            // Any reflection failure yields null rather than a partial bean.
            return null;
        }
    }

    /**
     * Configura o perfil de acesso corrente. Caso o argumento não seja uma
     * instância da classe do perfil de acesso (determinada no construtor) o
     * método ignora a operação.
     *
     * @param perfilDeAcesso
     */
    public void setPerfilDeAcesso(T perfilDeAcesso) {
        try {
            // Null is not an instance, so a null argument leaves the panels unchanged.
            if (!this.classeDoPerfilDeAcesso.isInstance(perfilDeAcesso)) {
                return;
            }
            
            for(PnlPermissoes pnlPermissoes : this.mapaGrupos.values()){
                pnlPermissoes.setPerfilDeAcesso(perfilDeAcesso, this.classeDoPerfilDeAcesso);
            }
        } catch (Exception ignored) {
            
        }
    }

    /**
     * Retorna o status do componente.
     *
     * @return boolean
     */
    public boolean isHabilitado() {
        return this.habilitado;
    }
    
    /**
     * Marca as opções para que o perfil de acesso tenha acesso total (todas as permissões marcadas).
     */
    public void acessoTotal(){
        // Has no effect while the component is disabled.
        if(this.habilitado){
            for(PnlPermissoes pnlPermissoes : this.mapaGrupos.values()){
                pnlPermissoes.acessoTotal();
            }
        }
    }

    /**
     * Habilita ou desabilita o componente Pode ser controlado pelo PnlEntidade.
     *
     * @param value
     */
    @Override
    public void habilitar(boolean value) {
        this.habilitado = value;
        
        for(PnlPermissoes pnlPermissoes : this.mapaGrupos.values()){
            pnlPermissoes.setHabilitar(value);
        }
    }

    /**
     * Reinicia o perfil de acesso tornando a bean padrão.
     *
     */
    @Override
    public void limpar() {
        try {
            // On a failure to instantiate, the current values are kept.
            this.setPerfilDeAcesso(this.classeDoPerfilDeAcesso.newInstance());
        } catch (IllegalAccessException | InstantiationException ignore) {
        }
    }
}
