/*
 * Stacks a permission group panel and its permission rows vertically in a panel sized from
 * IDimensoes. The constructor only fixes the size, so configurar must run next: every other method
 * delegates to the PnlGrupo it creates, and that field is null until then.
 */
package com.lib.swing.perfildeacesso;

import java.awt.Dimension;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

class PnlPermissoes extends JPanel {
    private PnlGrupo pnlGrupo;
    private IDimensoes dimensoes;

    PnlPermissoes(IDimensoes dimensoes) {
        this.dimensoes = dimensoes;
        // Children stack top to bottom.
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        
        // Equal maximum and minimum sizes pin the panel to the width and height from dimensoes for
        // layouts that honour them.
        this.setMaximumSize(new Dimension(this.dimensoes.getXPainel(), this.dimensoes.getYPainel()));
        this.setMinimumSize(new Dimension(this.dimensoes.getXPainel(), this.dimensoes.getYPainel()));
    }

    void configurar(List<PnlPermissao> painesDePermissao) {
        // The order of adds is the vertical order: spacer, group panel, spacer, then one row per
        // PnlPermissao in list order.
        this.add(new PnlEspaco());
        this.pnlGrupo = new PnlGrupo(painesDePermissao, this.dimensoes);
        this.add(this.pnlGrupo);
        this.add(new PnlEspaco());

        painesDePermissao.forEach((pnlPermissao) -> {
            this.add(pnlPermissao);
        });
    }

    List<ValorDaPermissao> getValoresDasPermissoes() {
        return this.pnlGrupo.getValoresDasPermissoes();
    }

    void setPerfilDeAcesso(Object perfilDeAcesso, Class<?> c) throws Exception {
        this.pnlGrupo.setPerfilDeAcesso(perfilDeAcesso, c);
    }

    void setHabilitar(boolean b) {
        this.pnlGrupo.setHabilitar(b);
    }

    void acessoTotal() {
        this.pnlGrupo.acessoTotal();
    }

    private class PnlEspaco extends JPanel {
        PnlEspaco() {
            // Three-pixel-high gap across the panel width; as an inner class it reads the
            // enclosing dimensoes, which the constructor must already have set.
            this.setMaximumSize(new Dimension(dimensoes.getXPainel(), 3));
            this.setMinimumSize(new Dimension(dimensoes.getXPainel(), 3));
        }
    }
}
